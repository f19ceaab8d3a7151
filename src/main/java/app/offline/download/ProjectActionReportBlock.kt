/*
 * Writes a project action report into a ParamStore from an ActionObserver plus the given actionId
 * and resultCode. Unlike ActionReportBlock, every key here is a directly decoded literal, with no
 * ReportParams call.
 */
package app.offline.download

import app.params2.ParamStore
import StringDecoder.StringDecoder as StringCodec

class ProjectActionReportBlock(
    private val scope: ActionObserver,
    private val actionId: String,
    private val resultCode: String,
) : Function1<ParamStore, Unit> {

    override fun invoke(store: ParamStore) {
        store.put(StringCodec.decode("tgiad_"), scope.sessionId)
        store.put(StringCodec.decode("paeg"), scope.source.pageName)
        // scope.partial picks which of two literals is decoded. The choice is made before
        // decoding.
        store.put(StringCodec.decode("pmaerfgo_"), StringCodec.decode(if (scope.partial) "pctha" else "full"))
        store.put(StringCodec.decode("tyep"), scope.typeName)
        store.put(StringCodec.decode("subtype"), scope.subType)
        store.put(StringCodec.decode("edoer_rrco"), actionId)
        store.put(StringCodec.decode("esrrgaeoemrs_"), resultCode)
        // A null actionType falls back to a decoded empty literal.
        store.put(StringCodec.decode("ay_nteitpoc"), scope.action.actionType ?: StringCodec.decode(""))
    }
}
