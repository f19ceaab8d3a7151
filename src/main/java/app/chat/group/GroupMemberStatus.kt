package app.chat.group

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GroupMemberStatus of the chat group protocol: a member's standing in the group: pending until accepted, then normal, quit or kicked.
 * Its adapter is GroupMemberStatusAdapter; a number this version does not know decodes to null there.
 */
public enum class GroupMemberStatus(
  override val `value`: Int,
) : WireEnum {
  GROUP_MEMBER_STATUS_PENDING(0),
  GROUP_MEMBER_STATUS_NORMAL(1),
  GROUP_MEMBER_STATUS_QUIT(2),
  GROUP_MEMBER_STATUS_KICKED(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GroupMemberStatus> =
        GroupMemberStatusAdapter(GroupMemberStatus::class, Syntax.PROTO_3, GROUP_MEMBER_STATUS_PENDING)

    @JvmStatic
    public fun fromValue(`value`: Int): GroupMemberStatus? = entries.firstOrNull { it.value == `value` }
  }
}
