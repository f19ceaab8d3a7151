/*
 * Error callback that reports the milliseconds since startMillis under ElapsedLogger's type tag,
 * with a result made of a fixed prefix plus the error message.
 */
package app.banner3

import app.error.ErrorInfo
import app.live.listeners.SessionTracker

class ElapsedResultLogger(val startMillis: Long) : (ErrorInfo) -> Unit {
    override fun invoke(info: ErrorInfo) {
        val type = StringDecoder.StringDecoder.decode("k_okc_fcifim")
        val elapsed = System.currentTimeMillis() - startMillis
        SessionTracker.reportRecovery(elapsed, type, StringDecoder.StringDecoder.decode("fli:a") + info.message)
    }
}
