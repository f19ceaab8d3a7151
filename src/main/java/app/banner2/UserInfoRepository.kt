package app.banner2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GiftStrategy of the revenue protocol. The gift strategy: whether a send may draw on the bag, on a purchase, or either.
 * Its adapter is GiftStrategyAdapter; a number this version does not know decodes to null there.
 */
public enum class UserInfoRepository(
  override val `value`: Int,
) : WireEnum {
  GIFT_STRATEGY_NONE(0),
  GIFT_STRATEGY_BAG_ONLY(1),
  GIFT_STRATEGY_PURCHASE_ONLY(2),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<UserInfoRepository> =
        GiftStrategyAdapter(UserInfoRepository::class, Syntax.PROTO_3, GIFT_STRATEGY_NONE) as ProtoAdapter<UserInfoRepository>

    @JvmStatic
    public fun fromValue(`value`: Int): UserInfoRepository? = entries.firstOrNull { it.value == `value` }
  }
}
