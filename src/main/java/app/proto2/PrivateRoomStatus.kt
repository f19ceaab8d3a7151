package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Status of a private room.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class PrivateRoomStatus(
  override val `value`: Int,
) : WireEnum {
  PRIVATE_ROOM_STATUS_NONE(0),
  PRIVATE_ROOM_STATUS_END(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrivateRoomStatus> = object : EnumAdapter<PrivateRoomStatus>(
      PrivateRoomStatus::class,
      Syntax.PROTO_3,
      PRIVATE_ROOM_STATUS_NONE
    ) {
      override fun fromValue(`value`: Int): PrivateRoomStatus? = PrivateRoomStatus.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PrivateRoomStatus? = entries.firstOrNull { it.value == `value` }
  }
}
