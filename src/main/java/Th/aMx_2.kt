package Th

import app.analytics4.EventBuilder
import app.analytics4.EventChain

/**
 * The chained string setter of the notification-open and file-upload reports: puts decode(encodedValue) under [key]
 * and hands back decode(encodedNextKey), the next param's key (as app.analytics4.EventChain.chain, value first).
 */
object aMx_2 {

    @JvmStatic
    fun jf(encodedValue: String, event: EventBuilder, key: String, encodedNextKey: String): String =
        EventChain.chain(encodedValue, event, key, encodedNextKey)
}
