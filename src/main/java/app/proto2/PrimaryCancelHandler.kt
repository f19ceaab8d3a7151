/*
 * Cancellation hook for the request coroutine: it logs a warning and cancels the call Job,
 * ignoring the given cause.
 */
package app.proto2

import app.dispatch7.RpcLog
import StringDecoder.StringDecoder
import kotlinx.coroutines.Job

/**
 * 请求协程取消回调，同时取消底层调用。
 */
class PrimaryCancelHandler(
    private val call: Job,
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        RpcLog.logWarn(StringDecoder.decode("PoetRmvioar"), StringDecoder.decode("Ral ewdcrecneo spat"))
        call.cancel(null)
    }
}
