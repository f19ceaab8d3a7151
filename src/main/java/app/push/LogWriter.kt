package app.push

import StringDecoder.StringDecoder
import app.core4.Logger

/**
 * Outlined log-text helpers: a scrambled label (decoded here, like the app's other literals), then
 * a value, appended to the caller's StringBuilder and logged at debug level under the tag through
 * the caller's logger (the app [Logger] when what is passed is not one). Each returns the text.
 */
object LogWriter {

    @JvmStatic
    fun appendAndLog(label: String?, builder: StringBuilder, value: Any?, logger: Any?, tag: String?): String {
        builder.append(StringDecoder.decode(label)).append(value)
        val text = builder.toString()
        (logger as? Logger ?: Logger).d(tag, text)
        return text
    }

    @JvmStatic
    fun appendMap(label: String?, builder: StringBuilder, map: Any?, logger: Any?, tag: String?): String =
        appendAndLog(label, builder, map, logger, tag)

    /** The label followed by the value, logged as appendAndLog does, without a builder of the caller's. */
    @JvmStatic
    fun putPrefixedValue(label: String?, value: Any?, logger: Any?, tag: String?): String =
        appendAndLog(label, StringBuilder(), value, logger, tag)

    @JvmStatic
    fun logFlag(label: String?, builder: StringBuilder, flag: Any?, logger: Any?, tag: String?): String =
        appendAndLog(label, builder, flag, logger, tag)

    @JvmStatic
    fun objectEvents(label: String?, builder: StringBuilder, value: Any?, logger: Any?, tag: String?): String =
        appendAndLog(label, builder, value, logger, tag)

    /** The label followed by the map's text, for the JS-bridge handlers' log lines. */
    @JvmStatic
    fun appendMap(label: String?, map: Any?): String = StringDecoder.decode(label) + map

    /** The same helpers under the nested name the Java callers use. */
    object TokenCompleteListener {
        @JvmStatic
        fun appendAndLog(label: String?, builder: StringBuilder, value: Any?, logger: Any?, tag: String?): String =
            LogWriter.appendAndLog(label, builder, value, logger, tag)

        @JvmStatic
        fun appendMap(label: String?, map: Any?): String = LogWriter.appendMap(label, map)

        /** Appends the number, then the next field's (scrambled) label; returns the builder. */
        @JvmStatic
        fun appendInteger(builder: StringBuilder, value: Int, nextLabel: String?): StringBuilder =
            builder.append(value).append(StringDecoder.decode(nextLabel))
    }
}
