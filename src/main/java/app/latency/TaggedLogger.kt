/*
 * Sends debug lines through a Logger fetched from ServiceLocator on first use, prefixing the tag;
 * a null message is logged as the text null.
 */
package app.latency

import StringDecoder.StringDecoder
import app.analytics.Logger
import app.service.ServiceLocator

internal object TaggedLogger {
    @JvmField
    val logger: Lazy<Logger> = lazy { ServiceLocator.get(Logger::class.java) }

    @JvmStatic
    fun log(tag: String?, message: String?) {
        logger.value.d(StringDecoder.decode("[coE]h") + (tag ?: StringDecoder.decode("")), message.toString())
    }
}
