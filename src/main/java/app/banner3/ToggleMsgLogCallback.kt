/*
 * Failure counterpart of ToggleLogCallback that uses the same enabled-based tag choice. It reports
 * elapsed time with a decoded prefix followed by the error message and posts no event.
 */
package app.banner3

import app.error.ErrorInfo
import app.live.listeners.SessionTracker
import StringDecoder.StringDecoder

/** 麦位状态上报 */
internal class ToggleMsgLogCallback(
    private val enabled: Boolean,
    private val startTime: Long
) : Function1<ErrorInfo, Unit> {
    override fun invoke(err: ErrorInfo) {
        val logTag = if (enabled) StringDecoder.decode("opnimec_") else StringDecoder.decode("cclsm_oie")
        val msg = "${StringDecoder.decode("fli:a")}${err.message}"
        SessionTracker.reportRecovery(System.currentTimeMillis() - startTime, logTag, msg)
    }
}
