package app.trace

import app.core4.Logger

/**
 * Logs a message followed by a value at debug level, through [Logger] (the app Logger when the
 * logger given is not one). Each method returns the logged text.
 */
object ValueLogger {

    /** Appends [message] and [value] to [builder] and logs the result under [tag]. */
    @JvmStatic
    fun logBoolean(message: String?, builder: StringBuilder, value: Boolean, logger: Any?, tag: String?): String {
        builder.append(message).append(value)
        val text = builder.toString()
        (logger as? Logger ?: Logger).d(tag, text)
        return text
    }

    /** Appends [value] to [builder], which holds the message, and logs the result under [tag]. */
    @JvmStatic
    fun logBoolean(builder: StringBuilder, value: Boolean, tag: String?): String {
        val text = builder.append(value).toString()
        Logger.d(tag, text)
        return text
    }

    /** Logs [message] followed by [value] under [tag]. */
    @JvmStatic
    fun log(message: String?, value: Any?, logger: Any?, tag: String?): String {
        val text = StringBuilder().append(message).append(value).toString()
        (logger as? Logger ?: Logger).d(tag, text)
        return text
    }
}
