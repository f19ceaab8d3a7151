/*
 * Closes the ResponseBody held in bodyRef when invoked with any Throwable or null, and does
 * nothing if no body is held.
 */
package app.cache3

import app.network.EvaluationCallInfo
import okhttp3.ResponseBody

internal class CloseBodyAction(private val bodyRef: EvaluationCallInfo<ResponseBody>) :
    Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        bodyRef.value?.close()
    }
}
