/*
 * Immutable record; every field must be passed, and only easing may be null.
 */
package app.gift3

data class GiftAnimation(
    val startTime: Long,
    val scale: Float,
    val duration: Long,
    val delay: Long,
    val looping: Boolean,
    val mode: Int,
    val easing: String?,
    val alpha: Float,
    val speed: Float,
    val timestamp: Long
)
