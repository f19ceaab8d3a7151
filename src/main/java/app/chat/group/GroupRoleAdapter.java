/*
 * Maps wire integers for group roles to GroupRole constants so that Wire's EnumAdapter can decode
 * them.
 */
package app.chat.group;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class GroupRoleAdapter extends EnumAdapter<GroupRole> {
    public GroupRoleAdapter(KClass type, Syntax syntax, GroupRole groupRole) {
        super(type, syntax, groupRole);
    }

    @Override
    public GroupRole fromValue(int value) {
        GroupRole groupRole;
        GroupRole.Companion.getClass();
        // 0 is member, 1 owner and 2 admin, so owner sits between the other two numerically;
        // values outside 0 to 2 return null.
        switch (value) {
            case 0:
                groupRole = GroupRole.GROUP_ROLE_MEMBER;
                break;
            case 1:
                groupRole = GroupRole.GROUP_ROLE_OWNER;
                break;
            case 2:
                groupRole = GroupRole.GROUP_ROLE_ADMIN;
                break;
            default:
                groupRole = null;
        }

        return groupRole;
    }
}
