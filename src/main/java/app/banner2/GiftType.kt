package app.banner2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GiftType of the revenue protocol. Kind of a gift (normal, headwear, lucky, mystery box ...).
 * Its adapter is GiftTypeAdapter; a number this version does not know decodes to null there.
 */
public enum class GiftType(
  override val `value`: Int,
) : WireEnum {
  GIFT_TYPE_NONE(0),
  GIFT_TYPE_NORMAL(1),
  GIFT_TYPE_HEADWEAR(2),
  GIFT_TYPE_STORE(3),
  GIFT_TYPE_SPONSOR(4),
  GIFT_TYPE_LUCKY(5),
  GIFT_TYPE_SPECIAL(6),
  GIFT_TYPE_FLY_MIC(7),
  GIFT_TYPE_MYSTERY_BOX(8),
  GIFT_TYPE_MYSTERY_BOX_PRIZE(9),
  GIFT_TYPE_ACCOMPANY(10),
  GIFT_TYPE_GUARDIAN_ACTIVATION(11),
  GIFT_TYPE_GUARDIAN_EXCLUSIVE(12),
  GIFT_TYPE_CP_RING(13),
  GIFT_TYPE_PK(14),
  GIFT_TYPE_REBATE(15),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<GiftType> =
        GiftTypeAdapter(GiftType::class, Syntax.PROTO_3, GIFT_TYPE_NONE) as ProtoAdapter<GiftType>

    @JvmStatic
    public fun fromValue(`value`: Int): GiftType? = entries.firstOrNull { it.value == `value` }
  }
}
