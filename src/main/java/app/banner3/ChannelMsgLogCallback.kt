package app.banner3

import app.error.ErrorInfo
import app.live.listeners.SessionTracker
import app.misc.MiscExtensions

/** 请求耗时监听 */
internal class ChannelMsgLogCallback(
    private val enabled: Boolean,
    private val startTime: Long
) : Function1<ErrorInfo, Unit> {
    /**
     * Elapsed time counts from the startTime given at construction, so the caller must capture it
     * before sending.
     */
    override fun invoke(err: ErrorInfo) {
        val logTag = if (enabled) MiscExtensions.decryptString("cnae_amor") else MiscExtensions.decryptString("cfofmara_e")
        val msg = "${MiscExtensions.decryptString("fli:a")}${err.message}"
        SessionTracker.reportRecovery(System.currentTimeMillis() - startTime, logTag, msg)
    }
}
