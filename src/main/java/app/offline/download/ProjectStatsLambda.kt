/*
 * When invoked, writes a project's id, name, type and subtype into a ParamStore. It then asks
 * ErrorDispatcher.dispatch for a key and stores a fixed decoded value under that key.
 */
package app.offline.download

import app.params2.ParamStore
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lib.offline_resource.model.Project
import report.ErrorDispatcher

class ProjectStatsLambda(
    val project: Project,
    val id: String,
    val name: String,
    val type: String,
) : (ParamStore) -> Unit {
    override fun invoke(params: ParamStore) {
        params.put(StringDecoder2.decode("tgiad_"), id)
        params.put(StringDecoder2.decode("paeg"), name)
        params.put(StringDecoder2.decode("tyep"), type)
        params.put(StringDecoder2.decode("subtype"), project.subType.toString())
        // The key is requested only after the four fields are in the store.
        val statsKey = ErrorDispatcher.dispatch("pctha", params, StringDecoder2.decode("pmaerfgo_"), "edoer_rrco")
        params.put(statsKey, StringDecoder2.decode("10050"))
    }
}
