package app.country2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Currency a price or balance is counted in. CURRENCY_TYPE_NONE (0) is the unset value.
 */
public enum class CurrencyType(
  override val `value`: Int,
) : WireEnum {
  CURRENCY_TYPE_NONE(0),
  CURRENCY_TYPE_GOLD(1),
  CURRENCY_TYPE_BLUE_DIAMOND(2),
  CURRENCY_TYPE_SPECIE(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CurrencyType> = object : EnumAdapter<CurrencyType>(
      CurrencyType::class,
      Syntax.PROTO_3,
      CURRENCY_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): CurrencyType? = CurrencyType.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): CurrencyType? = entries.firstOrNull { it.value == `value` }
  }
}
