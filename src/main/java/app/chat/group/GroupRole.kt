package app.chat.group

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GroupRole of the chat group protocol: the member's role in a chat group; an owner may edit and dissolve the group.
 * Its adapter is GroupRoleAdapter; a number this version does not know decodes to null there.
 */
public enum class GroupRole(
  override val `value`: Int,
) : WireEnum {
  GROUP_ROLE_MEMBER(0),
  GROUP_ROLE_OWNER(1),
  GROUP_ROLE_ADMIN(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GroupRole> =
        GroupRoleAdapter(GroupRole::class, Syntax.PROTO_3, GROUP_ROLE_MEMBER)

    @JvmStatic
    public fun fromValue(`value`: Int): GroupRole? = entries.firstOrNull { it.value == `value` }
  }
}
