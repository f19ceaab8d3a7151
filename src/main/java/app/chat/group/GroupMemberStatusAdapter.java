/*
 * Decodes the integer wire values of a group member's status into GroupMemberStatus constants for
 * Wire's EnumAdapter, which calls fromValue when it reads the field from a message.
 */
package app.chat.group;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class GroupMemberStatusAdapter extends EnumAdapter<GroupMemberStatus> {
    /**
     * The third argument goes to Wire's EnumAdapter as this enum's identity value.
     */
    public GroupMemberStatusAdapter(KClass enumType, Syntax syntax, GroupMemberStatus groupMemberStatus) {
        super(enumType, syntax, groupMemberStatus);
    }

    @Override
    public GroupMemberStatus fromValue(int value) {
        GroupMemberStatus groupMemberStatus;
        GroupMemberStatus.Companion.getClass();

        // Numbers 0 to 3 map to pending, normal, quit and kicked in that order; any other number,
        // such as 4 or -1, yields null.
        switch (value) {
            case 0:
                groupMemberStatus = GroupMemberStatus.GROUP_MEMBER_STATUS_PENDING;
                break;
            case 1:
                groupMemberStatus = GroupMemberStatus.GROUP_MEMBER_STATUS_NORMAL;
                break;
            case 2:
                groupMemberStatus = GroupMemberStatus.GROUP_MEMBER_STATUS_QUIT;
                break;
            case 3:
                groupMemberStatus = GroupMemberStatus.GROUP_MEMBER_STATUS_KICKED;
                break;
            default:
                groupMemberStatus = null;
        }

        return groupMemberStatus;
    }
}
