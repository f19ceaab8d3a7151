/*
 * Fills a ParamStore with report fields taken from an ActionObserver: session id, page name, one
 * of two decoded labels chosen by scope.partial, type, subtype and the action type. As a
 * Function1, it writes nothing until the caller invokes it.
 */
package app.offline.download

import app.params2.ParamStore
import StringDecoder.StringDecoder as StringCodec
import reporting.ReportParams

class ActionReportBlock(
    private val scope: ActionObserver,
) : Function1<ParamStore, Unit> {

    override fun invoke(store: ParamStore) {
        store.put(StringCodec.decode("tgiad_"), scope.sessionId)
        store.put(StringCodec.decode("paeg"), scope.source.pageName)
        store.put(StringCodec.decode("pmaerfgo_"), StringCodec.decode(if (scope.partial) "pctha" else "full"))
        store.put(StringCodec.decode("tyep"), scope.typeName)
        store.put(StringCodec.decode("subtype"), scope.subType)
        // The key comes from ReportParams.putThenKey, which is also handed the store. A null
        // actionType is sent as StringCodec.decode of an empty literal, never as null.
        store.put(
            ReportParams.putThenKey("0", store, StringCodec.decode("edoer_rrco"), "ay_nteitpoc"),
            scope.action.actionType ?: StringCodec.decode(""),
        )
    }
}
