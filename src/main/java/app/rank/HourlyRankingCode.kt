package app.rank

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Which hourly ranking a rank notice refers to. HOURLY_RANKING_CODE_NONE (0) is the unset value.
 */
public enum class HourlyRankingCode(
  override val `value`: Int,
) : WireEnum {
  HOURLY_RANKING_CODE_NONE(0),
  HOURLY_RANKING_CODE_GAME_PROFIT(1),
  // The room and gift-sender rankings of the live room's ranking dialog. The tree records no wire
  // numbers for them; they take the next numbers after GAME_PROFIT.
  HOURLY_RANKING_CODE_ROOM(2),
  HOURLY_RANKING_CODE_SEND_GIFT(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HourlyRankingCode> = object : EnumAdapter<HourlyRankingCode>(
      HourlyRankingCode::class,
      Syntax.PROTO_3,
      HOURLY_RANKING_CODE_NONE
    ) {
      override fun fromValue(`value`: Int): HourlyRankingCode? = HourlyRankingCode.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): HourlyRankingCode? = entries.firstOrNull { it.value == `value` }
  }
}
