package helpers

import StringDecoder.StringDecoder
import app.core4.Logger

/**
 * The chained log step of the startup guide chain: logs decode(encodedMessage) under [tag] and hands back
 * decode(encodedStore), the store name the next read uses (as base.EventChain hands back its next key).
 */
object StoreNames {

    @JvmStatic
    fun resolve(encodedMessage: String, logger: Logger, tag: String, encodedStore: String): String {
        logger.d(tag, StringDecoder.decode(encodedMessage))
        return StringDecoder.decode(encodedStore)
    }
}
