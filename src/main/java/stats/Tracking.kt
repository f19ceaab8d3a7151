/*
 * Reports the home screen's dialog analytics: each call builds one named event, puts its string
 * parameters and hands it straight to Analytics.report, keeping nothing between calls.
 */
package stats

import app.analytics4.EventBuilder
import log.api.Analytics

/** The home screen's analytics events (its invite, transfer and calendar dialogs). */
object Tracking {
    fun trackInviteShow(action: String, roomType: String, ownerUid: String?) {
        // A missing owner uid goes out as an empty string.
        Analytics.report(EventBuilder("live_invite_dialog").apply { put("action", action); put("room_type", roomType); put("owner_uid", ownerUid ?: "") })
    }

    fun trackTraderShow(action: String, source: String, status: String) {
        Analytics.report(EventBuilder("trader_dialog").apply { put("action", action); put("source", source); put("status", status) })
    }

    fun trackCalendarPermission(result: String) {
        Analytics.report(EventBuilder("calendar_permission").apply { put("result", result) })
    }

    fun trackCalendarClose() {
        // Sends the same event as trackCalendarShow("close").
        Analytics.report(EventBuilder("calendar_dialog").apply { put("action", "close") })
    }

    fun trackCalendarShow(action: String) {
        Analytics.report(EventBuilder("calendar_dialog").apply { put("action", action) })
    }
}
