/*
 * Converts wire integers into GroupType constants so that Wire's EnumAdapter can decode a group's
 * type.
 */
package app.chat.group;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class GroupTypeAdapter extends EnumAdapter<GroupType> {
    public GroupTypeAdapter(KClass enumType, Syntax syntax, GroupType groupType) {
        super(enumType, syntax, groupType);
    }

    @Override
    public GroupType fromValue(int value) {
        GroupType groupType;
        GroupType.Companion.getClass();

        // 0 gives the normal type and 1 the customer type. Every other value, including negatives,
        // returns null to mark an unknown number.
        switch (value) {
            case 0:
                groupType =  GroupType.GROUP_TYPE_NORMAL;
                break;
            case 1:
                groupType = GroupType.GROUP_TYPE_CUSTOMER;
                break;
            default:
                groupType = null;
        }

        return groupType;
    }
}
