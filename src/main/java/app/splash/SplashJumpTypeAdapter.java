/*
 * Wire enum adapter that resolves the splash jump target for tags 0 through 5 and returns null for
 * any other tag, which the base EnumAdapter treats as an unrecognized value.
 */
package app.splash;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Decodes wire tag numbers into JumpType constants.
 */
public final class SplashJumpTypeAdapter extends EnumAdapter {

    public SplashJumpTypeAdapter(kotlin.reflect.KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }

    @Override
    public WireEnum fromValue(int tagValue) {
        JumpType.Companion companion = JumpType.Companion;
        companion.getClass();
        // Two nested switches act like one six-case switch. For example, tag 4 misses the outer
        // cases and becomes H5 in the inner switch, while tag 9 returns null.
        switch (tagValue) {
            case 0:
                return JumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE;
            case 1:
                return JumpType.SPLASH_SCREEN_JUMP_OBJECT_MAIN_TAB;
            case 2:
                return JumpType.SPLASH_SCREEN_JUMP_OBJECT_COMMON_ROOM;
            case 3:
                return JumpType.SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM;
            default:
                switch (tagValue) {
                    case 4:
                        return JumpType.SPLASH_SCREEN_JUMP_OBJECT_H5;
                    case 5:
                        return JumpType.SPLASH_SCREEN_JUMP_OBJECT_H5_LOW_CODE;
                    default:
                        return null;
                }
        }
    }

}
