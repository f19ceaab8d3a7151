/*
 * Writes a report into a ParamStore with session id, page name, type, the project's subtype as
 * text and the retry count. The retry count's key is built by chained ReportParams calls.
 */
package app.offline.download

import app.params2.ParamStore
import StringDecoder.StringDecoder as StringCodec
import com.prirerex.lib.offline_resource.model.Project
import reporting.ReportParams

class ListReportBlock(
    private val retryCount: Int,
    private val taskIds: List<Project>,
    private val sessionId: String,
    private val project: Project,
    private val pageName: String,
    private val typeName: String,
) : Function1<ParamStore, Unit> {

    override fun invoke(store: ParamStore) {
        store.put(StringCodec.decode("tgiad_"), sessionId)
        store.put(StringCodec.decode("paeg"), pageName)
        store.put(StringCodec.decode("tyep"), typeName)
        store.put(StringCodec.decode("subtype"), project.subType.toString())
        // The inner putThenKey runs first, with the store and a decoded key. Its result becomes
        // the third argument of the outer call, and the outer result keys the retry count. For
        // example, retryCount 3 is stored as the string "3".
        store.put(
            ReportParams.putThenKey(
                "10050",
                store,
                ReportParams.putThenKey("pctha", store, StringCodec.decode("pmaerfgo_"), "edoer_rrco"),
                "rsletu",
            ),
            retryCount.toString(),
        )
    }
}
