/*
 * Writes a failure report into a ParamStore. It puts the same fields, in the same order and under
 * the same keys, as ErrorReportBlock. Session id, page name, type, subtype and extra go under
 * decoded keys, then the error message.
 */
package app.offline.download

import app.params2.ParamStore
import StringDecoder.StringDecoder as StringCodec
import reporting.ReportParams

class FailureReportBlock(
    private val sessionId: String,
    private val pageName: String,
    private val typeName: String,
    private val subType: String,
    private val extra: String,
    private val error: Throwable,
) : Function1<ParamStore, Unit> {

    override fun invoke(store: ParamStore) {
        store.put(StringCodec.decode("tgiad_"), sessionId)
        store.put(StringCodec.decode("paeg"), pageName)
        store.put(StringCodec.decode("tyep"), typeName)
        store.put(StringCodec.decode("subtype"), subType)
        store.put(StringCodec.decode("pmaerfgo_"), extra)
        // The message falls back to a decoded empty literal when error.message is null, so the key
        // is always written.
        store.put(
            ReportParams.putThenKey("10070", store, StringCodec.decode("edoer_rrco"), "esrrgaeoemrs_"),
            error.message ?: StringCodec.decode(""),
        )
    }
}
