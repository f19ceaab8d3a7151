package app.analytics.report

import app.analytics4.EventBuilder
import log.api.Analytics

/** Sends the built event the usual way (no post-back, default fields), as the room banners report their clicks. */
fun EventBuilder.sendQuintuple() {
    Analytics.report(this, false, 3)
}
