package funnel

import app.core4.Logger

/** Marks the steps where the call start funnel stops; the last mark stays readable. */
object FunnelTracker {
    @JvmStatic @Volatile var lastMark: String? = null
        private set

    @JvmStatic
    fun mark(step: String) {
        lastMark = step
        Logger.d(step)
    }
}
