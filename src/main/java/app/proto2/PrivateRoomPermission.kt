package app.proto2

// Wire numbers after NONE: not in the tree; numbered in the order the callers first name them.

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Permission of a user in a private room.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class PrivateRoomPermission(
  override val `value`: Int,
) : WireEnum {
  PRIVATE_ROOM_PERMISSION_NONE(0),
  PRIVATE_ROOM_PERMISSION_NORMAL(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrivateRoomPermission> = object : EnumAdapter<PrivateRoomPermission>(
      PrivateRoomPermission::class,
      Syntax.PROTO_3,
      PRIVATE_ROOM_PERMISSION_NONE
    ) {
      override fun fromValue(`value`: Int): PrivateRoomPermission? = PrivateRoomPermission.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PrivateRoomPermission? = entries.firstOrNull { it.value == `value` }
  }
}
