package app.device

/**
 * The RTC engine's device score once queried (0 until then), so later engine creations skip the
 * query for the rest of the process.
 */
object DeviceScoreCache {
    @JvmStatic
    @Volatile
    var score: Int = 0
}
