package app.fakecall

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Why a fake call is triggered (TriggerFakeCallRequest.trigger_fake_call_type).
 * TRIGGER_FAKE_CALL_TYPE_NONE (0) is the unset value the messages leave off the wire. Numbers are decoded by
 * TriggerFakeCallTypeAdapter, which hands back null for a number this version does not know.
 */
public enum class TriggerFakeCallType(
  override val `value`: Int,
) : WireEnum {
  TRIGGER_FAKE_CALL_TYPE_NONE(0),
  TRIGGER_FAKE_CALL_TYPE_MANUAL(1),
  TRIGGER_FAKE_CALL_TYPE_REISSUE(2),
  ;

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<TriggerFakeCallType> =
      TriggerFakeCallTypeAdapter(TriggerFakeCallType::class, Syntax.PROTO_3, TRIGGER_FAKE_CALL_TYPE_NONE) as ProtoAdapter<TriggerFakeCallType>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): TriggerFakeCallType? = entries.firstOrNull { it.value == `value` }
  }
}
