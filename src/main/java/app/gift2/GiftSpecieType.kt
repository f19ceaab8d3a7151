package app.gift2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The kind of a gift specie (GiftSpecie.specieType, GiftSpecieInfo.specie_type).
 * GIFT_SPECIE_TYPE_NONE (0) is the unset value the messages leave out when writing; no caller in
 * the tree names another constant, so any other number is kept by the messages as an unknown
 * field.
 */
public enum class GiftSpecieType(
  override val `value`: Int,
) : WireEnum {
  GIFT_SPECIE_TYPE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftSpecieType> = object : EnumAdapter<GiftSpecieType>(
      GiftSpecieType::class,
      Syntax.PROTO_3,
      GIFT_SPECIE_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): GiftSpecieType? = GiftSpecieType.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GiftSpecieType? = entries.firstOrNull { it.value == `value` }
  }
}
