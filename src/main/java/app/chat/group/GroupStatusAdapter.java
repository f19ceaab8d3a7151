/*
 * Turns the wire integer of a group status into a GroupStatus constant for Wire's enum decoding.
 */
package app.chat.group;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class GroupStatusAdapter extends EnumAdapter<GroupStatus> {
    public GroupStatusAdapter(KClass enumType, Syntax syntax, GroupStatus groupStatus) {
        super(enumType, syntax, groupStatus);
    }

    @Override
    public GroupStatus fromValue(int value) {
        GroupStatus groupStatus;
        GroupStatus.Companion.getClass();

        // Only two values are known: 0 is normal and 1 is dismissed. Anything else, for example 2,
        // comes back as null.
        switch (value) {
            case 0:
                groupStatus = GroupStatus.GROUP_STATUS_NORMAL;
                break;
            case 1:
                groupStatus = GroupStatus.GROUP_STATUS_DISMISS;
                break;
            default:
                groupStatus = null;
        }

        return groupStatus;
    }
}
