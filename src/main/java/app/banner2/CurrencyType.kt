package app.banner2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum CurrencyType of the revenue protocol. Currency a gift price is counted in. CURRENCY_TYPE_NONE (0) is the unset value.
 * Its adapter is CurrencyTypeAdapter; a number this version does not know decodes to null there.
 */
public enum class CurrencyType(
  override val `value`: Int,
) : WireEnum {
  CURRENCY_TYPE_NONE(0),
  CURRENCY_TYPE_DOLLAR(1),
  CURRENCY_TYPE_GOLD(10),
  CURRENCY_TYPE_CRYSTAL(11),
  CURRENCY_TYPE_DIAMOND(12),
  CURRENCY_TYPE_COIN(13),
  CURRENCY_TYPE_GOLDEN_TICKET(14),
  CURRENCY_TYPE_FREE_GOLD(15),
  CURRENCY_TYPE_GUILD_DOLLAR_CENT(20),
  CURRENCY_TYPE_ANCHOR_DOLLAR_CENT(21),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<CurrencyType> =
        CurrencyTypeAdapter(CurrencyType::class, Syntax.PROTO_3, CURRENCY_TYPE_NONE) as ProtoAdapter<CurrencyType>

    @JvmStatic
    public fun fromValue(`value`: Int): CurrencyType? = entries.firstOrNull { it.value == `value` }
  }
}
