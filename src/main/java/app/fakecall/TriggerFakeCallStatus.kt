package app.fakecall

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * How a fake-call trigger ended (TriggerFakeCallResponse).
 * TRIGGER_FAKE_CALL_STATUS_NONE (0) is the unset value the messages leave off the wire. Numbers are decoded by
 * TriggerFakeCallStatusAdapter, which hands back null for a number this version does not know.
 */
public enum class TriggerFakeCallStatus(
  override val `value`: Int,
) : WireEnum {
  TRIGGER_FAKE_CALL_STATUS_NONE(0),
  TRIGGER_FAKE_CALL_STATUS_SUCCESS(1),
  TRIGGER_FAKE_CALL_STATUS_FAILED_DUPLICATE(2),
  TRIGGER_FAKE_CALL_STATUS_FAILED_OTHER(3),
  ;

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<TriggerFakeCallStatus> =
      TriggerFakeCallStatusAdapter(TriggerFakeCallStatus::class, Syntax.PROTO_3, TRIGGER_FAKE_CALL_STATUS_NONE) as ProtoAdapter<TriggerFakeCallStatus>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): TriggerFakeCallStatus? = entries.firstOrNull { it.value == `value` }
  }
}
