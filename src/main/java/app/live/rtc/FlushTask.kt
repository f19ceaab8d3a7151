/*
 * Acts as a timeout for one engine creation: under the engine lock it claims the queued callbacks,
 * then logs and reports the duration and fails each callback with false.
 */
package app.live.rtc

import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import app.core4.Logger
import kotlin.jvm.internal.Ref
import log.api.Analytics

class FlushTask(
    private val durationMs: Long,
    private val expectedId: Ref.IntRef,
) : Runnable {
    override fun run() {
        val callbacks = synchronized(RtcManager.engineLock) {
            // Any mismatch means the engine arrived, creation stopped or a newer request began, so
            // nothing is claimed.
            if (!RtcManager.engineCreating || RtcManager.engine != null || RtcManager.requestSeq != expectedId.element) return@synchronized null
            RtcManager.linkMode = expectedId.element
            // Copying before clearing lets the callbacks run outside the lock.
            val list = RtcManager.pendingCallbacks.toList()
            RtcManager.pendingCallbacks.clear()
            list
        } ?: return

        Logger.e(StringDecoder.decode("dlcR-tereHqp"), "rseetmrytIittcuAt  cofinan ${durationMs}ms")
        val event = EventBuilder(StringDecoder.decode("aiunt_reti_tmogiao"))
        event.putParam(StringDecoder.decode("tm_smuoite"), durationMs.toString())
        Analytics.EventDispatcher.dispatchEvent(event, false, 3)

        if (callbacks.isNotEmpty()) {
            callbacks.forEach { it.invoke(false) }
        }
    }
}
