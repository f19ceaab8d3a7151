/*
 * Success listener for a timed request that ignores the received state and reports the
 * milliseconds since startTime to SessionTracker.reportRecovery. It uses one of two decoded tags
 * chosen by enabled.
 */
package app.banner3

import app.live.listeners.SessionTracker
import app.live.model2.LiveMicState
import StringDecoder.StringDecoder

/** 请求成功耗时监听 */
internal class ChannelLogCallback(
    private val enabled: Boolean,
    private val startTime: Long
) : Function1<LiveMicState?, Unit> {
    override fun invoke(state: LiveMicState?) {
        val logTag = if (enabled) StringDecoder.decode("cnae_amor") else StringDecoder.decode("cfofmara_e")
        SessionTracker.reportRecovery(System.currentTimeMillis() - startTime, logTag, StringDecoder.decode("success"))
    }
}
