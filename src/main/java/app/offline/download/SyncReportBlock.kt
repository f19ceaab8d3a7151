/*
 * Writes a sync report into a ParamStore from a project's id, chosen URL and partial flag. Its
 * type field is a label looked up from the project's type.
 */
package app.offline.download

import app.params2.ParamStore
import StringDecoder.StringDecoder as StringCodec
import com.prirerex.lib.offline_resource.model.Project
import pay.net.MediaUtils

class SyncReportBlock(
    private val id: String,
    private val url: String,
    private val partial: Boolean,
    private val project: Project,
) : Function1<ParamStore, Unit> {

    override fun invoke(store: ParamStore) {
        store.put(StringCodec.decode("tgiad_"), id)
        store.put(StringCodec.decode("paeg"), url)
        // As in the action report blocks, the partial flag chooses which literal is decoded.
        store.put(StringCodec.decode("pmaerfgo_"), StringCodec.decode(if (partial) "pctha" else "full"))
        // MediaUtils.getCodeLabel maps the numeric project.type to the text stored here.
        store.put(StringCodec.decode("tyep"), MediaUtils.getCodeLabel(project.type))
        store.put(StringCodec.decode("edoer_rrco"), StringCodec.decode("0"))
    }
}
