/*
 * Writes a project report into a ParamStore: session id, page name, type and the project's subtype
 * as text, plus one field keyed through ReportParams.
 */
package app.offline.download

import app.params2.ParamStore
import StringDecoder.StringDecoder as StringCodec
import com.prirerex.lib.offline_resource.model.Project
import reporting.ReportParams

class ProjectReportBlock(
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
        // The key comes from putThenKey, which also receives the store. The value is always
        // decoded from the same fixed literal, so no per-call data varies here.
        store.put(
            ReportParams.putThenKey("pctha", store, StringCodec.decode("pmaerfgo_"), "edoer_rrco"),
            StringCodec.decode("0"),
        )
    }
}
