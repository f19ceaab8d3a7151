/*
 * Writes a success report into a ParamStore: session id, page name, type, subtype and the given
 * project string under fixed decoded keys. It ends with one constant field.
 */
package app.offline.download

import app.params2.ParamStore
import StringDecoder.StringDecoder as StringCodec

class SuccessReportBlock(
    private val sessionId: String,
    private val pageName: String,
    private val typeName: String,
    private val subType: String,
    private val project: String,
) : Function1<ParamStore, Unit> {

    override fun invoke(store: ParamStore) {
        store.put(StringCodec.decode("tgiad_"), sessionId)
        store.put(StringCodec.decode("paeg"), pageName)
        store.put(StringCodec.decode("tyep"), typeName)
        store.put(StringCodec.decode("subtype"), subType)
        store.put(StringCodec.decode("pmaerfgo_"), project)
        // The last field is always decoded from the same fixed literal. No argument changes it.
        store.put(StringCodec.decode("edoer_rrco"), StringCodec.decode("0"))
    }
}
