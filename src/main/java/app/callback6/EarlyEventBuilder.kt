/*
 * Fills a parameter map for an early page event with the page id, the session referer, the time
 * since the last navigation and three fixed zero status fields.
 */
package app.callback6

import app.net.mime.ParamMap
import StringDecoder.StringDecoder

class EarlyEventBuilder(
    val pageId: String,
    val session: OfflineWebViewClient,
) : (ParamMap) -> Unit {

    override fun invoke(e: ParamMap) {
        e.put(StringDecoder.decode("paeg"), pageId)
        e.put(StringDecoder.decode("referer"), session.referer)
        e.put(StringDecoder.decode("tm"), (System.currentTimeMillis() - session.lastNavigationTime).toString())
        e.put(StringDecoder.decode("staet"), StringDecoder.decode("0"))
        e.put(StringDecoder.decode("rsletu"), StringDecoder.decode("0"))
        e.put(StringDecoder.decode("rdoestlecu"), StringDecoder.decode("0"))
    }
}
