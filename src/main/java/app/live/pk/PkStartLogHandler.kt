/*
 * Success callback of StartPkRequest that records a simple event with value 1 and the room id
 * text.
 */
package app.live.pk

import StringDecoder.StringDecoder
import app.live.listeners.EventLogger

internal class PkStartLogHandler(private val panel: LivePkPanel) : Function1<Unit, Unit>{
    override fun invoke(data: Unit) {
        EventLogger.logSimple(StringDecoder.decode("aiang"), 1, panel.roomViewModel.getRoomIdText())
    }
}
