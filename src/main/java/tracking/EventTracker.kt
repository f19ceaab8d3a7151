package tracking

import app.analytics4.EventBuilder
import app.message2.AnalyticsTracker

/**
 * Starts the app's stats events by name (the login jobs fill and send them) and writes the
 * screens' one-line events (refresh, recharge dialog close) to the app's event log.
 */
object EventTracker {

    /** This tracker, as the Java callers reach it before starting an event. */
    @JvmField
    val lazyInstance: Lazy<EventTracker> = lazy { EventTracker }

    /** A new event of this name; the caller puts its parameters and sends it. */
    @JvmStatic
    fun newEvent(name: String?): EventBuilder = EventBuilder(name)

    @JvmStatic
    fun reportEvent(vararg args: Any?) = AnalyticsTracker.record("reportEvent", *args)

    @JvmStatic
    fun sendWithTargetAndPayload(vararg args: Any?) = AnalyticsTracker.record("sendWithTargetAndPayload", *args)

    /** The follow list's lock (shown / clicked). */
    @JvmStatic
    fun trackFollowLock(vararg args: Any?) = AnalyticsTracker.record("trackFollowLock", *args)

    /** The follow tabs' search entry (shown / clicked), with the environment tag. */
    @JvmStatic
    fun trackSearch(vararg args: Any?) = AnalyticsTracker.record("trackSearch", *args)

    /** The tag the private-room call events are tracked under. */
    @JvmField
    val TAG = "EventTracker"

    /** A private-room call's one-line event (reject, cancel), in the same event-log style. */
    @JvmStatic
    fun track(vararg args: Any?) = AnalyticsTracker.record("track", *args)
}
