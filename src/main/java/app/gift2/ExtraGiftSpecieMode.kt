package app.gift2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The mode of an extra gift specie (SpecieProgress.mode); NONE (0) is the unset value, the only one callers name.
 */
public enum class ExtraGiftSpecieMode(
  override val `value`: Int,
) : WireEnum {
  EXTRA_GIFT_SPECIE_MODE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExtraGiftSpecieMode> =
      object : EnumAdapter<ExtraGiftSpecieMode>(ExtraGiftSpecieMode::class, Syntax.PROTO_3, EXTRA_GIFT_SPECIE_MODE_NONE) {
        override fun fromValue(`value`: Int): ExtraGiftSpecieMode? = ExtraGiftSpecieMode.fromValue(`value`)
      }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ExtraGiftSpecieMode? = entries.firstOrNull { it.value == `value` }
  }
}
