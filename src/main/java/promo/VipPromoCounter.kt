package promo

/** How many VIP promotion thresholds the user's sent messages have passed. */
object VipPromoCounter {
    @JvmStatic var count: Int = 0
}
