package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Result status of an outbound call attempt.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class TryOutboundCallStatus(
  override val `value`: Int,
) : WireEnum {
  TRY_OUTBOUND_CALL_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TryOutboundCallStatus> = object : EnumAdapter<TryOutboundCallStatus>(
      TryOutboundCallStatus::class,
      Syntax.PROTO_3,
      TRY_OUTBOUND_CALL_NONE
    ) {
      override fun fromValue(`value`: Int): TryOutboundCallStatus? = TryOutboundCallStatus.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): TryOutboundCallStatus? = entries.firstOrNull { it.value == `value` }
  }
}
