package track

import app.analytics4.EventBuilder
import log.api.Analytics

/**
 * Element events of the room setup screen (app.live.room4.LiveRoomFragment.logEvent): one analytics
 * event named after the page, carrying the element, its action and the viewer's role.
 */
object Tracker {

    @JvmStatic
    fun track(element: String, action: String, page: String, role: String) {
        val event = EventBuilder(page)
        event.put("element", element)
        event.put("action", action)
        event.put("role", role)
        Analytics.send(event)
    }
}
