/*
 * Success listener for a toggle request that reports the elapsed milliseconds since startTime
 * under a tag chosen by enabled. It then posts a sticky 77828 event carrying the negation of
 * enabled, so enabled true posts false.
 */
package app.banner3

import app.event2.EventBus
import app.live.listeners.SessionTracker
import app.live.model2.LiveMicState
import StringDecoder.StringDecoder
import app.model7.TaggedValueB

/** 麦位状态调整监听 */
internal class ToggleLogCallback(
    private val enabled: Boolean,
    private val startTime: Long
) : Function1<LiveMicState?, Unit> {
    override fun invoke(state: LiveMicState?) {
        val logTag = if (enabled) StringDecoder.decode("opnimec_") else StringDecoder.decode("cclsm_oie")
        SessionTracker.reportRecovery(System.currentTimeMillis() - startTime, logTag, StringDecoder.decode("success"))
        EventBus.postSticky(TaggedValueB(77828, !enabled))
    }
}
