/*
 * Maps 0, 1 and 2 onto ZentaRiaScene's NONE, LIVE and CHAT_VIDEO constants for Wire decoding, with
 * null for any other number.
 */
package app.live2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import kotlin.reflect.KClass;

public final class ZentaRiaSceneAdapter extends EnumAdapter {
    public ZentaRiaSceneAdapter(KClass enumType, Syntax syntax, WireEnum defaultValue) {
        super(enumType, syntax, defaultValue);
    }

    @Override
    public final WireEnum fromValue(int value) {
        // Reads the Companion without using it.
        ZentaRiaScene.Companion.getClass();
        if (value == 0) {
            return ZentaRiaScene.GET_GIFT_ACTION_SCENE_NONE;
        }
        if (value == 1) {
            return ZentaRiaScene.GET_GIFT_ACTION_SCENE_LIVE;
        }
        // 2 falls through to CHAT_VIDEO, while 3 returns null here.
        if (value != 2) {
            return null;
        }
        return ZentaRiaScene.GET_GIFT_ACTION_SCENE_CHAT_VIDEO;
    }
}
