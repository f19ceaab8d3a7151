package app.banner2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GiftLevel of the revenue protocol. Display level of a gift; GIFT_LEVEL_LOW (0) is the default.
 * Its adapter is GiftLevelAdapter; a number this version does not know decodes to null there.
 */
public enum class GiftLevel(
  override val `value`: Int,
) : WireEnum {
  GIFT_LEVEL_LOW(0),
  GIFT_LEVEL_MIDDLE(1),
  GIFT_LEVEL_HIGH(2),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<GiftLevel> =
        GiftLevelAdapter(GiftLevel::class, Syntax.PROTO_3, GIFT_LEVEL_LOW) as ProtoAdapter<GiftLevel>

    @JvmStatic
    public fun fromValue(`value`: Int): GiftLevel? = entries.firstOrNull { it.value == `value` }
  }
}
