package giftmodel

/**
 * The user's lucky-gift progress: [current] and [target] are fractions (0.35 = 35%), [threshold]
 * the fraction needed for the next [level], [reached] whether it is met; [link] opens the details.
 */
data class LuckyGiftProgress(
    val current: Double = 0.0,
    val target: Double = 0.0,
    val threshold: Double = 0.0,
    val level: Int = 0,
    val reached: Boolean = false,
    val link: String? = null,
)
