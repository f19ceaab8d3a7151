package app.dispatch3

import StringDecoder.StringDecoder
import android.os.Bundle
import app.core4.Logger

/**
 * Puts pairs of strings into a Bundle (the keys go through the app's string helper, as every
 * key literal does), builds short log texts, and logs failures at error level.
 */
object BundleUtils {

    /** Puts [firstValue] under [firstKey] and [secondValue] under [secondKey]. */
    @JvmStatic
    fun putStrings(firstKey: String, bundle: Bundle, firstValue: String?, secondKey: String, secondValue: String?) {
        bundle.putString(StringDecoder.decode(firstKey), firstValue)
        bundle.putString(StringDecoder.decode(secondKey), secondValue)
    }

    @JvmStatic
    fun putStringPair(firstKey: String, bundle: Bundle, firstValue: String?, secondKey: String, secondValue: String?) =
        putStrings(firstKey, bundle, firstValue, secondKey, secondValue)

    /** "[before][value][after]" built in [builder]. */
    @JvmStatic
    fun join(before: String?, builder: StringBuilder, value: Any?, after: String?): String =
        builder.append(before).append(value).append(after).toString()

    @JvmStatic
    fun buildLog(before: String?, builder: StringBuilder, value: Any?, after: String?): String = join(before, builder, value, after)

    /**
     * Appends [message] and [error] to [builder] and logs it at error level under [tag] through
     * [logger] (the app Logger when [logger] is not one). Returns the logged text.
     */
    @JvmStatic
    fun logError(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String {
        builder.append(message).append(error)
        val text = builder.toString()
        val log = logger as? Logger ?: Logger
        if (error is Throwable) log.e(tag, text, error) else log.e(tag, text)
        return text
    }

    @JvmStatic fun report(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String = logError(message, builder, error, logger, tag)
    @JvmStatic fun logWithDetails(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String = logError(message, builder, error, logger, tag)
    @JvmStatic fun logException(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String = logError(message, builder, error, logger, tag)
    @JvmStatic fun logWithBuilder(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String = logError(message, builder, error, logger, tag)
}
