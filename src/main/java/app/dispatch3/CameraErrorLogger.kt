package app.dispatch3

import app.core4.Logger

/**
 * Logs a failure: the caller's message followed by the error, at error level.
 */
object CameraErrorLogger {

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
    @JvmStatic fun appendErrorAndLog(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String = logError(message, builder, error, logger, tag)
    @JvmStatic fun report(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String = logError(message, builder, error, logger, tag)

    /** Logs a step and returns the decoded extra key: [ErrorLog.CameraErrorLogger.buildKey], the name the push handlers use. */
    @JvmStatic
    fun logKey(message: String, logger: Any?, tag: String?, key: String): String =
        ErrorLog.CameraErrorLogger.buildKey(message, logger, tag, key)

    /** Appends [value] and [suffix] to [builder] and returns the built text (the end of a toString). */
    @JvmStatic
    fun appendIntAndBuild(builder: StringBuilder, value: Int, suffix: String?): String {
        builder.append(value).append(suffix)
        return builder.toString()
    }
}
