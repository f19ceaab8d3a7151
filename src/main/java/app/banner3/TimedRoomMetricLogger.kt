/*
 * Reports a recovery metric to SessionTracker for an ErrorInfo. The event name is one of two fixed
 * names, chosen by isEnabled. The impact is the milliseconds since startTime: started at 4000 and
 * invoked at 4900 gives 900. The error message is appended to a fixed prefix.
 */
package app.banner3

import app.error.ErrorInfo
import app.live.listeners.SessionTracker

class TimedRoomMetricLogger(val isEnabled: Boolean, val startTime: Long) : (ErrorInfo) -> Unit {
    override fun invoke(it: ErrorInfo) {
        val eventName =
            if (isEnabled) StringDecoder.StringDecoder.decode("lokimcc_") else StringDecoder.StringDecoder.decode("rom__ocieekcvml")
        val impactType = System.currentTimeMillis() - startTime
        val additionalFeatures =
            StringDecoder.StringDecoder.decode("fli:a") + it.message
         SessionTracker.reportRecovery(
            impactType = impactType,
            eventName = eventName,
            additionalFeatures = additionalFeatures
        )
    }
}
