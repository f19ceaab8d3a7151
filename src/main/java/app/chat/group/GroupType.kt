package app.chat.group

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GroupType of the chat group protocol: the kind of group; a customer group is a service group.
 * Its adapter is GroupTypeAdapter; a number this version does not know decodes to null there.
 */
public enum class GroupType(
  override val `value`: Int,
) : WireEnum {
  GROUP_TYPE_NORMAL(0),
  GROUP_TYPE_CUSTOMER(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GroupType> =
        GroupTypeAdapter(GroupType::class, Syntax.PROTO_3, GROUP_TYPE_NORMAL)

    @JvmStatic
    public fun fromValue(`value`: Int): GroupType? = entries.firstOrNull { it.value == `value` }
  }
}
