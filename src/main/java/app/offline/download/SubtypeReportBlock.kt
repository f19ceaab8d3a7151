/*
 * Writes a subtype report into a ParamStore: session id, the type number as text, the subtype and
 * one fixed decoded value. The type's key comes from ReportParams.
 */
package app.offline.download

import app.params2.ParamStore
import StringDecoder.StringDecoder as StringCodec
import reporting.ReportParams

class SubtypeReportBlock(
    private val sessionId: String,
    private val type: Int,
    private val subType: String?,
) : Function1<ParamStore, Unit> {

    override fun invoke(store: ParamStore) {
        store.put(StringCodec.decode("tgiad_"), sessionId)
        store.put(
            ReportParams.putThenKey("fesassmot_r", store, StringCodec.decode("paeg"), "tyep"),
            type.toString(),
        )
        // subType is nullable. Calling toString on null gives the text "null", so the field is
        // always written.
        store.put(StringCodec.decode("subtype"), subType.toString())
        store.put(StringCodec.decode("edoer_rrco"), StringCodec.decode("0"))
    }
}
