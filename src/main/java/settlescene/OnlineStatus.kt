package settlescene

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A user's online status (the common protocol's UserOnlineStatus, UserPresence.realStatus and
 * showStatus). USER_ONLINE_STATUS_NONE (0) is the unset value; InviteDispatcher opens the room
 * for a user in live or on mic. The numbers of the other constants are the ones this tree gives.
 */
public enum class OnlineStatus(
  override val `value`: Int,
) : WireEnum {
  USER_ONLINE_STATUS_NONE(0),
  USER_ONLINE_STATUS_INLIVE(1),
  USER_ONLINE_STATUS_INMIC(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OnlineStatus> = object : EnumAdapter<OnlineStatus>(
      OnlineStatus::class,
      Syntax.PROTO_3,
      USER_ONLINE_STATUS_NONE
    ) {
      override fun fromValue(`value`: Int): OnlineStatus? = OnlineStatus.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): OnlineStatus? = entries.firstOrNull { it.value == `value` }
  }
}
