/*
 * Maps wire numbers 0 to 3 onto MelraRaStatus constants (NONE, PROCESSING, RESULT, END) for Wire's
 * enum decoding, with null for any other number.
 */
package app.model3;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import kotlin.reflect.KClass;

public final class MelraRaStatusAdapter extends EnumAdapter {
    public MelraRaStatusAdapter(KClass enumType, Syntax syntax, WireEnum defaultValue) {
        super(enumType, syntax, defaultValue);
    }

    @Override
    public final WireEnum fromValue(int value) {
        // Reads the Companion without using it.
        MelraRaStatus.Companion.getClass();
        if (value == 0) {
            return MelraRaStatus.PICK_ME_STATUS_NONE;
        }
        if (value == 1) {
            return MelraRaStatus.PICK_ME_STATUS_PROCESSING;
        }
        if (value == 2) {
            return MelraRaStatus.PICK_ME_STATUS_RESULT;
        }
        // For example, 4 returns null, which Wire's EnumAdapter treats as an unknown constant.
        if (value != 3) {
            return null;
        }
        return MelraRaStatus.PICK_ME_STATUS_END;
    }
}
