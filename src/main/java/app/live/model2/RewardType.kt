package app.live.model2

/**
 * A mic seat's income type (micIncomeInfo.type). Type 0 is none; WIN_GEM is below GOLDEN_BEANS,
 * and anything above GOLDEN_BEANS is not one of these.
 */
enum class RewardType(val type: Int) {
    WIN_GEM(1),
    GOLDEN_BEANS(2)
}
