package base

import app.analytics4.EventBuilder

/**
 * The chained string setter of the startup guide report: puts decode(encodedValue) under [key] and hands back
 * decode(encodedNextKey), the key of the next param (value first, as its callers pass it).
 */
object EventChain {

    @JvmStatic
    fun putString(encodedValue: String, event: EventBuilder, key: String, encodedNextKey: String): String =
        app.analytics4.EventChain.chain(encodedValue, event, key, encodedNextKey)
}
