package app.country2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A home tab as the server names it (RoomGuideTabMessage's tab; the home, live, party and follow screens send a tab's value with its page index). CLIENT_TAB_TYPE_NONE (0) is the unset value; the numbers of the others are the ones this tree gives.
 */
public enum class ClientTabType(
  override val `value`: Int,
) : WireEnum {
  CLIENT_TAB_TYPE_NONE(0),
  CLIENT_TAB_TYPE_LIVE(1),
  CLIENT_TAB_TYPE_PARTY(2),
  CLIENT_TAB_TYPE_GAME(3),
  CLIENT_TAB_TYPE_FOLLOW(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientTabType> = object : EnumAdapter<ClientTabType>(
      ClientTabType::class,
      Syntax.PROTO_3,
      CLIENT_TAB_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): ClientTabType? = ClientTabType.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ClientTabType? = entries.firstOrNull { it.value == `value` }
  }
}
