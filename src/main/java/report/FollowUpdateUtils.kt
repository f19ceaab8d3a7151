package report

import app.message2.AnalyticsTracker

/**
 * Reports a follow made from the after-call panel (FollowStatusUpdate: the event, the app's env tag, the
 * followed side, two extra fields and the anchor's uid), in the app's event log.
 */
object FollowUpdateUtils {
    @JvmStatic
    fun updatePendingState(event: String?, envTag: String?, target: String?, extra1: String?, extra2: String?, anchorUid: String?) =
        AnalyticsTracker.record("updatePendingState", event, envTag, target, extra1, extra2, anchorUid)
}
