/*
 * Runs when the Gamma request's coroutine is cancelled, logging a warning and cancelling the
 * transport Job with no cause.
 */
package app.proto2

import kotlinx.coroutines.Job
import app.dispatch7.RpcLog
import StringDecoder.StringDecoder

class RequestFlowGammaCancel(private val call: Job) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        RpcLog.logWarn(StringDecoder.decode("PoetRmvioar"), StringDecoder.decode("Hnucaa eFlcuwdRnmaeeten sllsedaG"))
        call.cancel(null)
    }
}
