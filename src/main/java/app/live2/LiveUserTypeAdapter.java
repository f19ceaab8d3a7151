/*
 * Maps wire numbers onto LiveUserType for Wire: 0 gives ANCHOR, 1 gives USER, and any other number
 * gives null.
 */
package app.live2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import kotlin.reflect.KClass;

public final class LiveUserTypeAdapter extends EnumAdapter {
    public LiveUserTypeAdapter(KClass enumType, Syntax syntax, WireEnum defaultValue) {
        super(enumType, syntax, defaultValue);
    }

    @Override
    public final WireEnum fromValue(int value) {
        LiveUserType.Companion.getClass();
        // Unlike most adapters here, 0 names a real constant, LIVE_UTYPE_ANCHOR, not a NONE value.
        if (value == 0) {
            return LiveUserType.LIVE_UTYPE_ANCHOR;
        }
        if (value == 1) {
            return LiveUserType.LIVE_UTYPE_USER;
        }
        // A number such as 2 gives null, which Wire treats as unknown.
        return null;
    }
}
