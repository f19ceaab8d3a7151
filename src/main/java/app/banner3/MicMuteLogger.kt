/*
 * Mic-state callback that reports the milliseconds since startMillis to SessionTracker as a
 * success, under one of two type tags chosen by muted.
 */
package app.banner3

import app.live.listeners.SessionTracker
import app.live.model2.LiveMicState

class MicMuteLogger(val muted: Boolean, val startMillis: Long) : (LiveMicState) -> Unit {
    override fun invoke(state: LiveMicState) {
        val type = if (muted) {
            StringDecoder.StringDecoder.decode("ban_mic")
        } else {
            StringDecoder.StringDecoder.decode("raoin_ebmme_vc")
        }
        // A start of 2000 read at 2350 reports 350.
        val elapsed = System.currentTimeMillis() - startMillis
        SessionTracker.reportRecovery(elapsed, type, StringDecoder.StringDecoder.decode("success"))
    }
}
