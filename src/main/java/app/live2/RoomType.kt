package app.live2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of room a live session runs in. ROOM_TYPE_COMMON (0) is the unset value: the messages that
 * carry it leave it out on the wire. The callers name no numbers for the chat and private rooms;
 * they follow in the order given here.
 */
public enum class RoomType(
  override val `value`: Int,
) : WireEnum {
  ROOM_TYPE_COMMON(0),
  ROOM_TYPE_CHAT(1),
  ROOM_TYPE_PRIVATE(2),
  ;

  public companion object Converter {
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomType> = object : EnumAdapter<RoomType>(
      RoomType::class,
      Syntax.PROTO_3,
      ROOM_TYPE_COMMON
    ) {
      override fun fromValue(`value`: Int): RoomType? = RoomType.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): RoomType? = entries.firstOrNull { it.value == `value` }
  }
}
