package app.roulette

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The currency a roulette round is played in; NONE (0) is the unset value.
 * Numbers are decoded by CurrencyTypeAdapter, which hands back null for a number this version does not know.
 */
public enum class Currency2(
  override val `value`: Int,
) : WireEnum {
  CURRENCY_NONE(0),
  CURRENCY_COINS(1),
  CURRENCY_BLUE_DIAMOND(2),
  CURRENCY_RED_DIAMOND(3),
  ;

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<Currency2> =
      CurrencyTypeAdapter(Currency2::class, Syntax.PROTO_3, CURRENCY_NONE) as ProtoAdapter<Currency2>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): Currency2? = entries.firstOrNull { it.value == `value` }
  }
}
