/*
 * Reports a recovery metric to SessionTracker for an ErrorInfo. The event name is one of two fixed
 * names, chosen by isMicBanned. The impact is the milliseconds since startTime: started at 10000
 * and invoked at 12500 gives 2500. The message is appended to a fixed prefix.
 */
package app.banner3

import app.error.ErrorInfo
import app.live.listeners.SessionTracker

class TimedMicMetricLogger(val isMicBanned: Boolean, val startTime: Long) : (ErrorInfo) -> Unit {
    override fun invoke(it: ErrorInfo) {
        val eventName = if (isMicBanned) StringDecoder.StringDecoder.decode("ban_mic") else StringDecoder.StringDecoder.decode("raoin_ebmme_vc")
        val impactType =System.currentTimeMillis() - startTime
        val additionalFeatures =
            StringDecoder.StringDecoder.decode("fali")+it.message
         SessionTracker.reportRecovery(
            impactType = impactType,
            eventName = eventName,
            additionalFeatures = additionalFeatures
        )
    }
}
