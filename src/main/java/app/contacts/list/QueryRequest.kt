package app.contacts.list

import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity

/**
 * The success callback of a recommended video's show report (RecoVideoAdapter.reportShowEvent):
 * once the server has the report, the entity is marked so the show is not reported again.
 */
class QueryRequest(private val entity: RecoVideoEntity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        entity.hasReportShowEvent = true
    }
}
