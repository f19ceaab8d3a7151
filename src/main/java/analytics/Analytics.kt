package analytics

import app.message2.AnalyticsTracker

/**
 * The live menu's click reports: each sends the event the caller names, with the caller's values
 * in order, through [AnalyticsTracker].
 */
object Analytics {

    /** An event with no values (a menu entry was clicked). */
    @JvmStatic
    fun logEvent(event: String) {
        AnalyticsTracker.record(event)
    }

    /** An event with one value (the room id of the rank entry). */
    @JvmStatic
    fun logValue(event: String, value: Any?) {
        AnalyticsTracker.record(event, value)
    }

    /** An event with the room's details: room id, live id and room mode. */
    @JvmStatic
    fun logDetails(event: String, roomId: Any?, liveId: Any?, roomMode: Any?) {
        AnalyticsTracker.record(event, roomId, liveId, roomMode)
    }
}
