package app.chat.group

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GroupStatus of the chat group protocol: whether the group still exists or was dissolved by its owner.
 * Its adapter is GroupStatusAdapter; a number this version does not know decodes to null there.
 */
public enum class GroupStatus(
  override val `value`: Int,
) : WireEnum {
  GROUP_STATUS_NORMAL(0),
  GROUP_STATUS_DISMISS(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GroupStatus> =
        GroupStatusAdapter(GroupStatus::class, Syntax.PROTO_3, GROUP_STATUS_NORMAL)

    @JvmStatic
    public fun fromValue(`value`: Int): GroupStatus? = entries.firstOrNull { it.value == `value` }
  }
}
