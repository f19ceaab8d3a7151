/*
 * Mic-state callback that reports the milliseconds since startMillis to SessionTracker as a
 * success, under one of two type tags chosen by enabled.
 */
package app.banner3

import app.live.listeners.SessionTracker
import app.live.model2.LiveMicState

class RoomModeLogger(val enabled: Boolean, val startMillis: Long) : (LiveMicState) -> Unit {
    override fun invoke(state: LiveMicState) {
        val type = if (enabled) {
            StringDecoder.StringDecoder.decode("lokimcc_")
        } else {
            StringDecoder.StringDecoder.decode("rom__ocieekcvml")
        }
        // A start of 4000 read at 4120 reports 120.
        val elapsed = System.currentTimeMillis() - startMillis
        SessionTracker.reportRecovery(elapsed, type, StringDecoder.StringDecoder.decode("success"))
    }
}
