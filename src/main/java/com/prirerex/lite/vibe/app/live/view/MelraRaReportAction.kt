/*
 * Runs as a no-argument function: it posts TaggedValueC(4099, null) on EventBus, then reports the
 * view's room type, live id and mode type to AnalyticsTracker.
 */
package com.prirerex.lite.vibe.app.live.view

import app.message2.AnalyticsTracker
import app.event2.EventBus
import app.model7.TaggedValueC
import StringDecoder.StringDecoder

class MelraRaReportAction(private val view: MelraRaCountdownView) : () -> Unit {
    override fun invoke() {
        EventBus.post(TaggedValueC(4099, null))
        AnalyticsTracker.sendQuadEight(StringDecoder.decode("reste"),view.roomType.toString(),view.liveId,view.modeType)
    }
}
