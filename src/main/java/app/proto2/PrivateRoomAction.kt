package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Step of a private room call.
 * Number 10 (CANCEL) is not in the tree: numbered after the existing ones, as its caller names it.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class PrivateRoomAction(
  override val `value`: Int,
) : WireEnum {
  PRIVATE_ROOM_ACTION_NONE(0),
  PRIVATE_ROOM_ACTION_PREPARE(1),
  PRIVATE_ROOM_ACTION_RING(2),
  PRIVATE_ROOM_ACTION_ANSWER(3),
  PRIVATE_ROOM_ACTION_REJECT(4),
  PRIVATE_ROOM_ACTION_BUSY(5),
  PRIVATE_ROOM_ACTION_BEGIN(6),
  PRIVATE_ROOM_ACTION_PAUSE(7),
  PRIVATE_ROOM_ACTION_RESUME(8),
  PRIVATE_ROOM_ACTION_HANGUP(9),
  PRIVATE_ROOM_ACTION_CANCEL(10),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrivateRoomAction> = object : EnumAdapter<PrivateRoomAction>(
      PrivateRoomAction::class,
      Syntax.PROTO_3,
      PRIVATE_ROOM_ACTION_NONE
    ) {
      override fun fromValue(`value`: Int): PrivateRoomAction? = PrivateRoomAction.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PrivateRoomAction? = entries.firstOrNull { it.value == `value` }
  }
}
