/*
 * Routes debug, info and error calls to a Logger looked up through ServiceLocator on first use. A
 * decoded prefix goes before each tag, and a decoded fallback replaces a null tag. PUBLICATION
 * mode lets racing threads each run the lookup, but all of them use the first stored value.
 */
package app.log

import app.analytics.Logger
import app.service.ServiceLocator
import StringDecoder.StringDecoder as StringDecoder2

object Log2 {
    @JvmField
    val logger: Lazy<Logger> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        ServiceLocator.get(Logger::class.java)
    }

    @JvmStatic
    fun debug(tag: String?, msg: String) {
        logger.value.d(withPrefix(tag), msg)
    }

    /** Short form of [debug], as the fetch coroutines call it. */
    @JvmStatic
    fun d(tag: String?, msg: String) {
        debug(tag, msg)
    }

    @JvmStatic
    fun info(tag: String?, msg: String) {
        logger.value.i(withPrefix(tag), msg)
    }

    @JvmStatic
    fun error(tag: String?, msg: String) {
        logger.value.e(withPrefix(tag), msg)
    }

    @JvmStatic
    fun withPrefix(msg: String?): String {
        return StringDecoder2.decode("[pmgtniOooDLa]") + (msg ?: StringDecoder2.decode(""))
    }
}
