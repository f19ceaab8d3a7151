/*
 * Error counterpart of ChannelLogCallback that reports the milliseconds since startTime under the
 * same enabled-based tag choice. The detail it sends is a decoded prefix followed directly by the
 * ErrorInfo message.
 */
package app.banner3

import app.error.ErrorInfo
import app.live.listeners.SessionTracker
import StringDecoder.StringDecoder

/** 请求耗时监听 */
internal class ChannelMsgLogCallback(
    private val enabled: Boolean,
    private val startTime: Long
) : Function1<ErrorInfo, Unit> {
    override fun invoke(err: ErrorInfo) {
        val logTag = if (enabled) StringDecoder.decode("cnae_amor") else StringDecoder.decode("cfofmara_e")
        val msg = "${StringDecoder.decode("fli:a")}${err.message}"
        SessionTracker.reportRecovery(System.currentTimeMillis() - startTime, logTag, msg)
    }
}
