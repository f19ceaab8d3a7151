/*
 * Mic-state callback that ignores the state, reports the milliseconds since startMillis to
 * SessionTracker as a success, then posts a tagged value carrying enabled.
 */
package app.banner3

import app.event2.EventBus
import app.live.listeners.SessionTracker
import app.live.model2.LiveMicState
import app.model7.TaggedValueB

class ElapsedAudioLogger(val startMillis: Long, val enabled: Boolean) : (LiveMicState) -> Unit {
    override fun invoke(state: LiveMicState) {
        val type = StringDecoder.StringDecoder.decode("lcevm_aie")
        // Wall-clock difference: a start of 1000 read at 1500 reports 500.
        val elapsed = System.currentTimeMillis() - startMillis
        SessionTracker.reportRecovery(elapsed, type, StringDecoder.StringDecoder.decode("success"))
        EventBus.postSticky(TaggedValueB(77826, enabled))
    }
}
