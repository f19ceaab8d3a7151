package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Why a private room call ended.
 * Numbers 3-6 are not in the tree: numbered in the order the callers first name them (no server here reads them).
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class PrivateRoomEndReason(
  override val `value`: Int,
) : WireEnum {
  PRIVATE_ROOM_END_REASON_NONE(0),
  PRIVATE_ROOM_END_REASON_CLIENT_REJECT(1),
  PRIVATE_ROOM_END_REASON_CLIENT_MISS(2),
  PRIVATE_ROOM_END_REASON_CLIENT_CANCEL(3),
  PRIVATE_ROOM_END_REASON_CLIENT_AGORA(4),
  PRIVATE_ROOM_END_REASON_CLIENT_HANGUP(5),
  PRIVATE_ROOM_END_REASON_SERVER_RINGING_TIMEOUT(6),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrivateRoomEndReason> = object : EnumAdapter<PrivateRoomEndReason>(
      PrivateRoomEndReason::class,
      Syntax.PROTO_3,
      PRIVATE_ROOM_END_REASON_NONE
    ) {
      override fun fromValue(`value`: Int): PrivateRoomEndReason? = PrivateRoomEndReason.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PrivateRoomEndReason? = entries.firstOrNull { it.value == `value` }
  }
}
