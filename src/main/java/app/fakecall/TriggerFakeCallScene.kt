package app.fakecall

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where a fake call is triggered from (TriggerFakeCallRequest.scene).
 * TRIGGER_FAKE_CALL_SECNE_NONE (0) is the unset value the messages leave off the wire. Numbers are decoded by
 * TriggerFakeCallSceneAdapter, which hands back null for a number this version does not know.
 */
public enum class TriggerFakeCallScene(
  override val `value`: Int,
) : WireEnum {
  TRIGGER_FAKE_CALL_SECNE_NONE(0),
  TRIGGER_FAKE_CALL_SECNE_HOME(1),
  TRIGGER_FAKE_CALL_SECNE_IM(2),
  TRIGGER_FAKE_CALL_SECNE_VIDEO_STREAM(3),
  ;

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<TriggerFakeCallScene> =
      TriggerFakeCallSceneAdapter(TriggerFakeCallScene::class, Syntax.PROTO_3, TRIGGER_FAKE_CALL_SECNE_NONE) as ProtoAdapter<TriggerFakeCallScene>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): TriggerFakeCallScene? = entries.firstOrNull { it.value == `value` }
  }
}
