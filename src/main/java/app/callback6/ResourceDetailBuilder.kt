/*
 * Fills a parameter map for a per-resource event whose result and detail texts come from the
 * caller, unlike ResourceEventBuilder, which derives them from flags. It also copies
 * OfflineWebViewClient's missCount and unmatchedMimeCount as they stand when invoke runs.
 */
package app.callback6

import app.net.mime.ParamMap
import com.prirerex.lib.offline_resource.model.ResourceInfo
import StringDecoder.StringDecoder

class ResourceDetailBuilder(
    val pageId: String,
    val session: OfflineWebViewClient,
    val resourceType: String,
    val resourceInfo: ResourceInfo?,
    val resultText: String,
    val detailText: String,
) : (ParamMap) -> Unit {

    override fun invoke(e: ParamMap) {
        e.put(StringDecoder.decode("paeg"), pageId)
        e.put(StringDecoder.decode("referer"), session.referer)
        e.put(StringDecoder.decode("tm"), (System.currentTimeMillis() - session.lastNavigationTime).toString())
        e.put(StringDecoder.decode("staet"), StringDecoder.decode("1"))
        e.put(StringDecoder.decode("tyep"), resourceType)
        // With a null resourceInfo, the safe call gives null, and toString then stores the text
        // "null".
        e.put(StringDecoder.decode("subtype"), resourceInfo?.subtype.toString())
        e.put(StringDecoder.decode("rsletu"), resultText)
        e.put(StringDecoder.decode("rdoestlecu"), detailText)
        e.put(StringDecoder.decode("request"), OfflineWebViewClient.missCount.toString())
        e.put(StringDecoder.decode("mlmouetninc__ul"), OfflineWebViewClient.unmatchedMimeCount.toString())
    }
}
