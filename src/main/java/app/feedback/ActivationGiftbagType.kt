package app.feedback

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of an activation gift bag popup (ActivationPopup, the protocol's ActivationGiftbagType). ACTIVATION_GIFTBAG_TYPE_NONE (0) is the unset value.
 */
public enum class ActivationGiftbagType(
  override val `value`: Int,
) : WireEnum {
  ACTIVATION_GIFTBAG_TYPE_NONE(0),
  ACTIVATION_GIFTBAG_TYPE_PROMOTE(1),
  ACTIVATION_GIFTBAG_TYPE_ACTIVE(2),
  ACTIVATION_GIFTBAG_TYPE_NEW_USER(3),
  ;

  public companion object {
    /**
     * Decodes through ActivationGiftbagTypeAdapter, which maps the known wire numbers to these constants.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<ActivationGiftbagType> =
      ActivationGiftbagTypeAdapter(ActivationGiftbagType::class, Syntax.PROTO_3, ACTIVATION_GIFTBAG_TYPE_NONE) as ProtoAdapter<ActivationGiftbagType>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ActivationGiftbagType? = entries.firstOrNull { it.value == `value` }
  }
}
