package app.dispatch3

import app.core4.Logger

/**
 * Logs a failure: the caller's message followed by the error, at error level.
 */
object ErrorLog {

    /**
     * Appends [message] and [error] to [builder] and logs the result at error level under [tag]
     * through [logger] (the app Logger when [logger] is not one). Returns the logged text.
     */
    @JvmStatic
    fun logError(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String {
        builder.append(message).append(error)
        val text = builder.toString()
        val log = logger as? Logger ?: Logger
        if (error is Throwable) log.e(tag, text, error) else log.e(tag, text)
        return text
    }

    @JvmStatic fun log(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String = logError(message, builder, error, logger, tag)
    @JvmStatic fun logException(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String = logError(message, builder, error, logger, tag)
    @JvmStatic fun logFailure(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String = logError(message, builder, error, logger, tag)
    @JvmStatic fun logResult(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String = logError(message, builder, error, logger, tag)
    @JvmStatic fun appendAndLog(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String = logError(message, builder, error, logger, tag)

    object CameraErrorLogger {
        @JvmStatic
        fun logError(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String =
            ErrorLog.logError(message, builder, error, logger, tag)

        @JvmStatic
        fun appendAndLog(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String =
            ErrorLog.logError(message, builder, error, logger, tag)

        @JvmStatic
        fun logException(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String =
            ErrorLog.logError(message, builder, error, logger, tag)

        /** [logError] under the name RtcEventDispatcher calls it by. */
        @JvmStatic
        fun mq(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String =
            ErrorLog.logError(message, builder, error, logger, tag)

        /**
         * Logs the step [message] (decoded) at debug level under [tag] through [logger] (the app Logger
         * when [logger] is not one) and returns the decoded [key] the caller puts its value under.
         */
        @JvmStatic
        fun buildKey(message: String, logger: Any?, tag: String?, key: String): String {
            (logger as? Logger ?: Logger).d(tag, StringDecoder.StringDecoder.decode(message))
            return StringDecoder.StringDecoder.decode(key)
        }
    }

    /** The failure log under the name the upload tasks reach it by. */
    object BundleUtils {
        @JvmStatic
        fun logError(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String =
            ErrorLog.logError(message, builder, error, logger, tag)
    }

    object LogTags {
        /** Longest tag android.util.Log accepts on old devices. */
        const val MAX_TAG_LENGTH = 23

        /** The tag cut to [MAX_TAG_LENGTH] characters ("" for null). */
        @JvmStatic
        fun truncateTag(tag: String?): String = if (tag == null) "" else if (tag.length <= MAX_TAG_LENGTH) tag else tag.substring(0, MAX_TAG_LENGTH)
    }
}
