/*
 * Maps wire numbers 0 to 3 onto NewUserPartyTask constants (NONE, TAKE_MIC, FOLLOW_ROOM,
 * GIVE_GIFT) for Wire's enum decoding; other numbers give null.
 */
package app.live2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import kotlin.reflect.KClass;

public final class NewUserPartyTaskAdapter extends EnumAdapter {
    public NewUserPartyTaskAdapter(KClass enumType, Syntax syntax, WireEnum defaultValue) {
        super(enumType, syntax, defaultValue);
    }

    @Override
    public final WireEnum fromValue(int value) {
        // Reads the Companion without using it.
        NewUserPartyTask.Companion.getClass();
        if (value == 0) {
            return NewUserPartyTask.NEW_USER_PARTY_ROOM_TASK_CODE_NONE;
        }
        if (value == 1) {
            return NewUserPartyTask.NEW_USER_PARTY_ROOM_TASK_CODE_TAKE_MIC;
        }
        if (value == 2) {
            return NewUserPartyTask.NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM;
        }
        // Only 3 gets past this check. For example, 4 or -1 return null, which Wire's EnumAdapter
        // treats as an unknown constant.
        if (value != 3) {
            return null;
        }
        return NewUserPartyTask.NEW_USER_PARTY_ROOM_TASK_CODE_GIVE_GIFT;
    }
}
