package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Whether a private room can be called.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class PrivateRoomCallAbilityStatus(
  override val `value`: Int,
) : WireEnum {
  PRIVATE_ROOM_CALL_ABILITY_NONE(0),
  PRIVATE_ROOM_CALL_ABILITY_ON(1),
  PRIVATE_ROOM_CALL_ABILITY_OFF(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrivateRoomCallAbilityStatus> = object : EnumAdapter<PrivateRoomCallAbilityStatus>(
      PrivateRoomCallAbilityStatus::class,
      Syntax.PROTO_3,
      PRIVATE_ROOM_CALL_ABILITY_NONE
    ) {
      override fun fromValue(`value`: Int): PrivateRoomCallAbilityStatus? = PrivateRoomCallAbilityStatus.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PrivateRoomCallAbilityStatus? = entries.firstOrNull { it.value == `value` }
  }
}
