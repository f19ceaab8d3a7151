/*
 * Each call logs a simple event with a decoded name, the value 0 and the host room view model's
 * room id text.
 */
package app.live.pk

import StringDecoder.StringDecoder as StringDecoder2
import app.live.listeners.EventLogger

class RoomLogAction(private val host: LivePkPanel) : (Unit) -> Unit {
        override fun invoke(u: Unit) {
        EventLogger.logSimple(
            StringDecoder2.decode("aiang"),
            0,
            host.roomViewModel.getRoomIdText()
        )
    }
}
