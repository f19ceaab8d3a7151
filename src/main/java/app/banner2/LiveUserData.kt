package app.banner2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GiftPlayType of the revenue protocol. The gift play type: the game a gift takes part in (probability, lottery, PK, rebate).
 * Its adapter is GiftPlayTypeAdapter; a number this version does not know decodes to null there.
 */
public enum class LiveUserData(
  override val `value`: Int,
) : WireEnum {
  GIFT_PLAY_TYPE_NONE(0),
  GIFT_PLAY_TYPE_PROBABILITY(10),
  GIFT_PLAY_TYPE_LOTTERY(20),
  GIFT_PLAY_TYPE_PK(30),
  GIFT_PLAY_TYPE_REBATE(40),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<LiveUserData> =
        GiftPlayTypeAdapter(LiveUserData::class, Syntax.PROTO_3, GIFT_PLAY_TYPE_NONE) as ProtoAdapter<LiveUserData>

    @JvmStatic
    public fun fromValue(`value`: Int): LiveUserData? = entries.firstOrNull { it.value == `value` }
  }
}
