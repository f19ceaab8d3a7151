package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * State of a call in a call state transfer.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class CallState(
  override val `value`: Int,
) : WireEnum {
  CALL_STATE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallState> = object : EnumAdapter<CallState>(
      CallState::class,
      Syntax.PROTO_3,
      CALL_STATE_NONE
    ) {
      override fun fromValue(`value`: Int): CallState? = CallState.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): CallState? = entries.firstOrNull { it.value == `value` }
  }
}
