package logging

import StringDecoder.StringDecoder
import app.core4.Logger

/**
 * Outlined log-text helpers: an optional scrambled label (decoded here, like the app's other
 * literals) and a value are appended to the caller's StringBuilder, and the text is logged under
 * the tag through the caller's logger (the app [Logger] when none or another object is passed).
 * The ...Error/...Exception forms log at error level (with the stack trace of a Throwable value),
 * the others at debug level. Each returns the logged text.
 */
object LogHelper {

    private fun debug(builder: StringBuilder, logger: Any?, tag: String?): String {
        val text = builder.toString()
        (logger as? Logger ?: Logger).d(tag, text)
        return text
    }

    private fun error(builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String {
        val text = builder.toString()
        val log = logger as? Logger ?: Logger
        if (error is Throwable) log.e(tag, text, error) else log.e(tag, text)
        return text
    }

    @JvmStatic
    fun appendAndLog(builder: StringBuilder, value: Any?, tag: String?): String =
        debug(builder.append(value), null, tag)

    @JvmStatic
    fun appendAndLog(label: String?, builder: StringBuilder, value: Any?, logger: Any?, tag: String?): String =
        debug(builder.append(StringDecoder.decode(label)).append(value), logger, tag)

    @JvmStatic
    fun appendBoolAndLog(label: String?, builder: StringBuilder, value: Boolean, tag: String?): String =
        debug(builder.append(StringDecoder.decode(label)).append(value), null, tag)

    @JvmStatic
    fun appendIntAndLog(builder: StringBuilder, value: Int, logger: Any?, tag: String?): String =
        debug(builder.append(value), logger, tag)

    @JvmStatic
    fun logValue(builder: StringBuilder, value: Any?, tag: String?): String =
        debug(builder.append(value), null, tag)

    @JvmStatic
    fun logValue(label: String?, builder: StringBuilder, value: Any?, tag: String?): String =
        debug(builder.append(StringDecoder.decode(label)).append(value), null, tag)

    @JvmStatic
    fun logWithFlag(label: String?, builder: StringBuilder, flag: Any?, logger: Any?, tag: String?): String =
        debug(builder.append(StringDecoder.decode(label)).append(flag), logger, tag)

    @JvmStatic
    fun logError(label: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String =
        error(builder.append(StringDecoder.decode(label)).append(error), error, logger, tag)

    @JvmStatic
    fun logException(label: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String =
        logError(label, builder, error, logger, tag)

    @JvmStatic
    fun logWithError(label: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String =
        logError(label, builder, error, logger, tag)
}
