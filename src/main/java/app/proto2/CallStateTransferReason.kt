package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Why a call moved to another state.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class CallStateTransferReason(
  override val `value`: Int,
) : WireEnum {
  CALL_STATE_TRANSFER_REASON_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallStateTransferReason> = object : EnumAdapter<CallStateTransferReason>(
      CallStateTransferReason::class,
      Syntax.PROTO_3,
      CALL_STATE_TRANSFER_REASON_NONE
    ) {
      override fun fromValue(`value`: Int): CallStateTransferReason? = CallStateTransferReason.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): CallStateTransferReason? = entries.firstOrNull { it.value == `value` }
  }
}
