package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Role of a user in a private room call.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class PrivateRoomCallRole(
  override val `value`: Int,
) : WireEnum {
  PRIVATE_ROOM_CALL_ROLE_NONE(0),
  PRIVATE_ROOM_CALL_ROLE_CALLER(1),
  PRIVATE_ROOM_CALL_ROLE_CALLEE(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrivateRoomCallRole> = object : EnumAdapter<PrivateRoomCallRole>(
      PrivateRoomCallRole::class,
      Syntax.PROTO_3,
      PRIVATE_ROOM_CALL_ROLE_NONE
    ) {
      override fun fromValue(`value`: Int): PrivateRoomCallRole? = PrivateRoomCallRole.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PrivateRoomCallRole? = entries.firstOrNull { it.value == `value` }
  }
}
