/*
 * Logs the url, sends an event through AppHelper when a header holds a level from 0 to 4 and the
 * url looks like a file, then increments the shared miss count on OfflineWebViewClient.
 */
package app.callback6

import app.net.mime.LogFacade
import app.serialize.AppHelper
import com.prirerex.lib.offline_resource.model.ResourceInfo
import StringDecoder.StringDecoder

class CacheReporter {

    companion object {
        @JvmStatic
        fun report(
            url: String,
            headers: HashMap<String, String>,
            resourceInfo: ResourceInfo,
            referer: String
        ) {
            LogFacade.d("bb6946", url + "3cbe5652119")
            // A missing header gives null, so no event is sent, but the miss is still counted
            // below.
            val level = headers[StringDecoder.decode("bceutk")]?.toInt()

            if (level != null && level in 0..4) {
                // short extension at the end of the url, or the given suffix
                val matchesFile =
                    url.lastIndexOf(StringDecoder.decode(".")) in (url.length - 6 until url.length) ||
                        url.endsWith(StringDecoder.decode(".fabemitsnwe"), true)

                if (matchesFile) {
                    AppHelper.sendEventBuilt(StringDecoder.decode("ffeob___stiefclirelrumwen_oo")) { it.apply {
                        put(StringDecoder.decode("tgiad_"), resourceInfo.id)
                        put(StringDecoder.decode("paeg"), url)
                        put(StringDecoder.decode("referer"), referer)
                        put(
                            StringDecoder.decode("tyep"),
                            StringDecoder.decode(
                                when (resourceInfo.type) {
                                    1 -> "sap"
                                    3 -> "srs"
                                    else -> "nraolm"
                                }
                            )
                        )
                        put(StringDecoder.decode("subtype"), resourceInfo.subtype.toString())
                        put(StringDecoder.decode("rsletu"), StringDecoder.decode("rmteeo"))
                    } }
                }
            }
            // Runs whether or not an event was sent, and the lock keeps concurrent increments from
            // being lost.
            synchronized(OfflineWebViewClient) { OfflineWebViewClient.missCount++ }
        }
    }

    var prefix = StringDecoder.decode("")
}
