/*
 * Maps wire numbers 0 to 4 onto MelraRaAction constants (NONE, START, RESTART, END,
 * BEFORE_START_CHECK) for Wire decoding, returning null otherwise.
 */
package app.model3;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import kotlin.reflect.KClass;

public final class MelraRaActionAdapter extends EnumAdapter {
    public MelraRaActionAdapter(KClass enumType, Syntax syntax, WireEnum defaultValue) {
        super(enumType, syntax, defaultValue);
    }

    @Override
    public final WireEnum fromValue(int value) {
        // Reads the Companion without using it.
        MelraRaAction.Companion.getClass();
        if (value == 0) {
            return MelraRaAction.PICK_ME_ACTION_NONE;
        }
        if (value == 1) {
            return MelraRaAction.PICK_ME_ACTION_START;
        }
        if (value == 2) {
            return MelraRaAction.PICK_ME_ACTION_RESTART;
        }
        if (value == 3) {
            return MelraRaAction.PICK_ME_ACTION_END;
        }
        // The numbers are wire values, not a sequence: BEFORE_START_CHECK is 4 even though END is
        // 3.
        if (value != 4) {
            return null;
        }
        return MelraRaAction.PICK_ME_ACTION_BEFORE_START_CHECK;
    }
}
