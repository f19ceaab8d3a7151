package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * How a chat message is handled.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class MessageStrategyType(
  override val `value`: Int,
) : WireEnum {
  MESSAGE_STRATEGY_TYPE_IGNORE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MessageStrategyType> = object : EnumAdapter<MessageStrategyType>(
      MessageStrategyType::class,
      Syntax.PROTO_3,
      MESSAGE_STRATEGY_TYPE_IGNORE_NONE
    ) {
      override fun fromValue(`value`: Int): MessageStrategyType? = MessageStrategyType.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): MessageStrategyType? = entries.firstOrNull { it.value == `value` }
  }
}
