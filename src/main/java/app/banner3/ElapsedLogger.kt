/*
 * Mic-state callback that ignores the state and reports the milliseconds since startMillis to
 * SessionTracker as a success under one fixed type tag.
 */
package app.banner3

import app.live.listeners.SessionTracker
import app.live.model2.LiveMicState

class ElapsedLogger(val startMillis: Long) : (LiveMicState) -> Unit {
    override fun invoke(state: LiveMicState) {
        val type = StringDecoder.StringDecoder.decode("k_okc_fcifim")
        val elapsed = System.currentTimeMillis() - startMillis
        SessionTracker.reportRecovery(elapsed, type, StringDecoder.StringDecoder.decode("success"))
    }
}
