package app.proto2

// Wire numbers after NONE: not in the tree; numbered in the order the callers first name them (the private room's text message).

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of a chat message.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class MsgType(
  override val `value`: Int,
) : WireEnum {
  MSG_TYPE_NONE(0),
  MSG_TYPE_USER_TEXT(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MsgType> = object : EnumAdapter<MsgType>(
      MsgType::class,
      Syntax.PROTO_3,
      MSG_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): MsgType? = MsgType.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): MsgType? = entries.firstOrNull { it.value == `value` }
  }
}
