package income

/**
 * The kind of income a mic seat shows (RankEntry.type). 0 is none; GET_GIFT_SCORE is the highest
 * kind, so any type above it is not shown. WIN_GEM and GOLDEN_BEANS carry the same numbers as
 * app.live.model2.RewardType.
 */
enum class IncomeType(val type: Int) {
    WIN_GEM(1),
    GOLDEN_BEANS(2),
    SEND_GIFT_SCORE(3),
    GET_GIFT_SCORE(4)
}
