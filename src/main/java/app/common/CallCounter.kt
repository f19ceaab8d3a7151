package app.common

/** How many calls have ended since the app process started (each call's end is counted once). */
object CallCounter {
    @JvmField
    @Volatile
    var endedCount: Int = 0
}
