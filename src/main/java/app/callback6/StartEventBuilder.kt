/*
 * Fills a parameter map for a start event with the same page, referer, elapsed-time and zero
 * status entries as EarlyEventBuilder, plus the caller's loadTime as text.
 */
package app.callback6

import app.net.mime.ParamMap
import StringDecoder.StringDecoder

class StartEventBuilder(
    val pageId: String,
    val session: OfflineWebViewClient,
    val loadTime: Int,
) : (ParamMap) -> Unit {

    /**
     * The elapsed time is recomputed on each call, so invoking one instance twice gives two
     * different values.
     */
    override fun invoke(e: ParamMap) {
        e.put(StringDecoder.decode("paeg"), pageId)
        e.put(StringDecoder.decode("referer"), session.referer)
        e.put(StringDecoder.decode("tm"), (System.currentTimeMillis() - session.lastNavigationTime).toString())
        e.put(StringDecoder.decode("staet"), StringDecoder.decode("0"))
        e.put(StringDecoder.decode("rsletu"), StringDecoder.decode("0"))
        e.put(StringDecoder.decode("rdoestlecu"), StringDecoder.decode("0"))
        e.put(StringDecoder.decode("tmoan_tul"), loadTime.toString())
    }
}
