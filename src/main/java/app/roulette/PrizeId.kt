package app.roulette

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The prizes a roulette wheel can land on; None (0) is the unset value.
 * Numbers are decoded by PrizeIdAdapter, which hands back null for a number this version does not know.
 */
public enum class PrizeId(
  override val `value`: Int,
) : WireEnum {
  PrizeId_None(0),
  PrizeId_HotDog(1),
  PrizeId_Kebabs(2),
  PrizeId_Drumstick(3),
  PrizeId_Steak(4),
  PrizeId_Carrot(5),
  PrizeId_Corn(6),
  PrizeId_Cabbage(7),
  PrizeId_Tomato(8),
  ;

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<PrizeId> =
      PrizeIdAdapter(PrizeId::class, Syntax.PROTO_3, PrizeId_None) as ProtoAdapter<PrizeId>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PrizeId? = entries.firstOrNull { it.value == `value` }
  }
}
