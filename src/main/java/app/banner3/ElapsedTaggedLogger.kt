/*
 * Error callback that reports the milliseconds since startMillis under ElapsedAudioLogger's type
 * tag, with a fixed prefix followed by the error message as the result.
 */
package app.banner3

import app.error.ErrorInfo
import app.live.listeners.SessionTracker

class ElapsedTaggedLogger(val startMillis: Long) : (ErrorInfo) -> Unit {
    override fun invoke(info: ErrorInfo) {
        val type = StringDecoder.StringDecoder.decode("lcevm_aie")
        val elapsed = System.currentTimeMillis() - startMillis
        SessionTracker.reportRecovery(elapsed, type, StringDecoder.StringDecoder.decode("fli:a") + info.message)
    }
}
