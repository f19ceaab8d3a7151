package app.text

import StringDecoder.StringDecoder
import app.core4.Logger

/**
 * The small log-line builders call sites use to put a label and a value on a StringBuilder in one
 * call. A parameter named "encoded..." is hidden text and goes through [StringDecoder.decode]; the
 * builder is appended to in place (callers may keep using it) and the text is returned where a
 * caller uses it. The "...AndLog"/"with..." forms also write the line to the app log under the
 * given tag; their logger argument is the caller's log handle, and every line goes to
 * [app.core4.Logger].
 */
object LogChain {

    /** Appends [value] and [end]; returns the text. */
    @JvmStatic
    fun close(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    /** decode(encodedPrefix) then [code]; returns the text. */
    @JvmStatic
    fun withCode(encodedPrefix: String, builder: StringBuilder, code: Int): String =
        builder.append(StringDecoder.decode(encodedPrefix)).append(code).toString()

    /** [appendPair] under the names some log lines use. */
    @JvmStatic
    fun append(encodedPrefix: String, builder: StringBuilder, first: Any?, encodedMiddle: String, second: Any?): String =
        appendPair(encodedPrefix, builder, first, encodedMiddle, second)

    @JvmStatic
    fun format(encodedPrefix: String, builder: StringBuilder, first: Any?, encodedMiddle: String, second: Any?): String =
        appendPair(encodedPrefix, builder, first, encodedMiddle, second)

    /** decode(encodedPrefix), [value], decode(encodedNextLabel) (the label of what the caller appends next); returns the builder. */
    @JvmStatic
    fun append(encodedPrefix: String, builder: StringBuilder, value: Any?, encodedNextLabel: String): StringBuilder =
        builder.append(StringDecoder.decode(encodedPrefix)).append(value).append(StringDecoder.decode(encodedNextLabel))

    /** [appendAndLog] with a prefix, under the name some log lines use. */
    @JvmStatic
    fun appendAndPrint(encodedPrefix: String, builder: StringBuilder, value: Any?, logger: Any?, tag: String?) =
        appendAndLog(encodedPrefix, builder, value, logger, tag)

    /** decode(encodedPrefix), [first], decode(encodedMiddle), [second]; returns the text. */
    @JvmStatic
    fun appendPair(encodedPrefix: String, builder: StringBuilder, first: Any?, encodedMiddle: String, second: Any?): String =
        builder.append(StringDecoder.decode(encodedPrefix)).append(first)
            .append(StringDecoder.decode(encodedMiddle)).append(second).toString()

    /** decode(encodedPrefix), [count], decode(encodedSuffix); returns the builder. */
    @JvmStatic
    fun appendCount(encodedPrefix: String, builder: StringBuilder, count: Int, encodedSuffix: String): StringBuilder =
        builder.append(StringDecoder.decode(encodedPrefix)).append(count).append(StringDecoder.decode(encodedSuffix))

    /** [value] then decode(encodedLabel); returns the builder. */
    @JvmStatic
    fun appendWithLabel(builder: StringBuilder, value: Any?, encodedLabel: String): StringBuilder =
        builder.append(value).append(StringDecoder.decode(encodedLabel))

    /** Appends [value] and logs the whole line under [tag]. */
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, value: Any?, tag: String?) {
        Logger.d(tag, builder.append(value).toString())
    }

    /** Appends [value] and logs the whole line under [tag]. */
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, value: Any?, logger: Any?, tag: String?) {
        Logger.d(tag, builder.append(value).toString())
    }

    /** decode(encodedPrefix) and [value], logged under [tag]. */
    @JvmStatic
    fun appendAndLog(encodedPrefix: String, builder: StringBuilder, value: Any?, logger: Any?, tag: String?) {
        Logger.d(tag, builder.append(StringDecoder.decode(encodedPrefix)).append(value).toString())
    }

    @JvmStatic
    fun log(builder: StringBuilder, value: Any?, logger: Any?, tag: String?) = appendAndLog(builder, value, logger, tag)

    @JvmStatic
    fun withValue(builder: StringBuilder, value: Any?, logger: Any?, tag: String?) = appendAndLog(builder, value, logger, tag)

    @JvmStatic
    fun withInt(encodedPrefix: String, builder: StringBuilder, value: Int, logger: Any?, tag: String?) =
        appendAndLog(encodedPrefix, builder, value, logger, tag)

    /** decode(encodedPrefix) and the state [value], logged under [tag]. */
    @JvmStatic
    fun logState(encodedPrefix: String, builder: StringBuilder, value: Any?, tag: String?) {
        Logger.d(tag, builder.append(StringDecoder.decode(encodedPrefix)).append(value).toString())
    }

    /** [builder] so far, decode(encodedLabel) and [value], logged under [tag]. */
    @JvmStatic
    fun logWithSuffix(encodedLabel: String, builder: StringBuilder, value: Any?, tag: String?) {
        Logger.d(tag, builder.append(StringDecoder.decode(encodedLabel)).append(value).toString())
    }

    @JvmStatic
    fun logBoolean(encodedPrefix: String, builder: StringBuilder, value: Boolean, tag: String?) =
        logState(encodedPrefix, builder, value, tag)

    /** decode(encodedPrefix) and [value] on a new line, logged under [tag]. */
    @JvmStatic
    fun logValue(encodedPrefix: String, value: Any?, logger: Any?, tag: String?) {
        Logger.d(tag, StringDecoder.decode(encodedPrefix) + value)
    }

    /** decode(encodedPrefix) then [value], logged under [tag]. */
    @JvmStatic
    fun logWithValue(encodedPrefix: String, value: Any?, tag: String?) {
        Logger.d(tag, StringDecoder.decode(encodedPrefix) + value)
    }

    /** decode(encodedPrefix) and [value] appended to [builder], logged under [tag]. */
    @JvmStatic
    fun log(encodedPrefix: String, builder: StringBuilder, value: Any?, tag: String?) =
        logState(encodedPrefix, builder, value, tag)

    /** decode(encodedPrefix) then [value]; returns the text. */
    @JvmStatic
    fun append(encodedPrefix: String, builder: StringBuilder, value: Any?): String =
        builder.append(StringDecoder.decode(encodedPrefix)).append(value).toString()

    /** [builder] so far and [value], logged under [tag]. */
    @JvmStatic
    fun log(builder: StringBuilder, value: Any?, tag: String?) = appendAndLog(builder, value, tag)

    @JvmStatic
    fun logWithFlag(builder: StringBuilder, flag: Boolean, tag: String?) = appendAndLog(builder, flag, tag)

    /** [value] then decode(encodedLabel); returns the builder (the label names the value that follows). */
    @JvmStatic
    fun appendFlag(builder: StringBuilder, value: Any?, encodedLabel: String): StringBuilder = appendWithLabel(builder, value, encodedLabel)

    @JvmStatic
    fun logInfo(encodedPrefix: String, builder: StringBuilder, value: Any?, logger: Any?, tag: String?) {
        Logger.i(tag, builder.append(StringDecoder.decode(encodedPrefix)).append(value).toString())
    }

    /** decode(encodedPrefix) and the error, logged as an error under [tag]. */
    @JvmStatic
    fun withError(encodedPrefix: String, builder: StringBuilder, error: Any?, logger: Any?, tag: String?) {
        Logger.e(tag, builder.append(StringDecoder.decode(encodedPrefix)).append(error).toString())
    }

    /** [withError] under the name the pay launcher logs a failed screen start with. */
    @JvmStatic
    fun formatError(encodedPrefix: String, builder: StringBuilder, error: Any?, logger: Any?, tag: String?) =
        withError(encodedPrefix, builder, error, logger, tag)

    /** [appendAndLog] with a prefix, under the name the pay launcher logs its commands with. */
    @JvmStatic
    fun logValue(encodedPrefix: String, builder: StringBuilder, value: Any?, logger: Any?, tag: String?) =
        appendAndLog(encodedPrefix, builder, value, logger, tag)

    /** [appendAndLog] with a prefix, under the name the live menu logs its flags with. */
    @JvmStatic
    fun appendFlagAndLog(encodedPrefix: String, builder: StringBuilder, value: Any?, logger: Any?, tag: String?) =
        appendAndLog(encodedPrefix, builder, value, logger, tag)

    /** [appendAndLog] under the name the live menu logs a state value with. */
    @JvmStatic
    fun appendValueAndLog(builder: StringBuilder, value: Any?, logger: Any?, tag: String?) = appendAndLog(builder, value, logger, tag)

    /** [appendPair] under the name the live menu builds a two-flag log line with. */
    @JvmStatic
    fun withTwoFlags(encodedPrefix: String, builder: StringBuilder, first: Any?, encodedMiddle: String, second: Any?): String =
        appendPair(encodedPrefix, builder, first, encodedMiddle, second)
}
