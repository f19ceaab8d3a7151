/*
 * Does the same work as DownloadErrorLambda. When invoked, it writes the five project fields into
 * the ParamStore first. It then asks ErrorDispatcher.dispatch for a key and stores the error's
 * message under that key, in that order.
 */
package app.offline.download

import app.params2.ParamStore
import StringDecoder.StringDecoder as StringDecoder2
import report.ErrorDispatcher
import kotlin.coroutines.Continuation

class ErrorReportLambda(
    val projectId: String,
    val name: String,
    val type: String,
    val subType: String,
    val packageName: String,
    val error: Throwable,
) : (ParamStore) -> Unit {
    var continuation: Continuation<*>? = null

    override fun invoke(params: ParamStore) {
        params.put(StringDecoder2.decode("tgiad_"), projectId)
        params.put(StringDecoder2.decode("paeg"), name)
        params.put(StringDecoder2.decode("tyep"), type)
        params.put(StringDecoder2.decode("subtype"), subType)
        params.put(StringDecoder2.decode("pmaerfgo_"), packageName)
        val code = ErrorDispatcher.dispatch("101010", params, StringDecoder2.decode("edoer_rrco"), "esrrgaeoemrs_")
        // A null message is replaced by a decoded default, so the entry is always written.
        params.put(code, error.message ?: StringDecoder2.decode(""))
    }
}
