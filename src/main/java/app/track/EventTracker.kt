package app.track

import app.analytics4.EventBuilder

/**
 * Logs a named event without parameters (for example a click).
 */
object EventTracker {
    @JvmStatic
    fun logEvent(name: String) {
        EventBuilder(name).send()
    }
}
