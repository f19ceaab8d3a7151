/*
 * Maps wire numbers to LiveToolboxSwitchType for Wire: 0 is NONE, 1 is HOST_MODE, and every other
 * number gives null.
 */
package app.live2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import kotlin.reflect.KClass;

public final class LiveToolboxSwitchAdapter extends EnumAdapter {
    public LiveToolboxSwitchAdapter(KClass enumType, Syntax syntax, WireEnum defaultValue) {
        super(enumType, syntax, defaultValue);
    }

    @Override
    public final WireEnum fromValue(int value) {
        // Reads the Companion without using its value.
        LiveToolboxSwitchType.Companion.getClass();
        if (value == 0) {
            return LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE;
        }
        if (value == 1) {
            return LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_HOST_MODE;
        }
        // Null makes Wire's EnumAdapter treat a number such as 2 as unknown.
        return null;
    }
}
