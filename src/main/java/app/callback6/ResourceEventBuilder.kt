/*
 * Fills a parameter map for a per-resource event, deriving the result text from
 * OfflineWebViewClient.describeState and a detail flag from the cache and network booleans. The
 * shared counters and the elapsed time are read when invoke runs, not when the builder is created,
 * so a delayed invocation reports later values.
 */
package app.callback6

import app.net.mime.ParamMap
import com.prirerex.lib.offline_resource.model.ResourceInfo
import StringDecoder.StringDecoder

class ResourceEventBuilder(
    val pageId: String,
    val session: OfflineWebViewClient,
    val resourceType: String,
    val resourceInfo: ResourceInfo?,
    val fromCache: Boolean,
    val fromNetwork: Boolean,
    val offsetTime: Int,
) : (ParamMap) -> Unit {

    override fun invoke(e: ParamMap) {
        e.put(StringDecoder.decode("paeg"), pageId)
        e.put(StringDecoder.decode("referer"), session.referer)
        e.put(StringDecoder.decode("tm"), (System.currentTimeMillis() - session.lastNavigationTime).toString())
        e.put(StringDecoder.decode("staet"), StringDecoder.decode("1"))
        e.put(StringDecoder.decode("tyep"), resourceType)
        e.put(StringDecoder.decode("subtype"), resourceInfo?.subtype.toString())
        e.put(StringDecoder.decode("rsletu"), OfflineWebViewClient.describeState(fromCache, fromNetwork))
        // For type "ssr", 1 is set only when both fromCache and fromNetwork are true, and for any
        // other type whenever fromNetwork is true. Example: fromCache=false and fromNetwork=true
        // give 0 for "ssr" and 1 otherwise.
        e.put(StringDecoder.decode("rdoestlecu"), when (resourceType) {
            "ssr" -> if (fromCache && fromNetwork) StringDecoder.decode("1") else StringDecoder.decode("0")
            else -> if (fromNetwork) StringDecoder.decode("1") else StringDecoder.decode("0")
        })
        e.put(StringDecoder.decode("tmoan_tul"), offsetTime.toString())
        e.put(StringDecoder.decode("request"), OfflineWebViewClient.missCount.toString())
        e.put(StringDecoder.decode("mlmouetninc__ul"), OfflineWebViewClient.unmatchedMimeCount.toString())
    }
}
