package app.logerror

import app.dispatch3.ErrorLog

/** Logs the caller's message followed by a caught exception at error level. */
object ExceptionLogLine {
    @JvmStatic
    fun log(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String =
        ErrorLog.logError(message, builder, error, logger, tag)
}
