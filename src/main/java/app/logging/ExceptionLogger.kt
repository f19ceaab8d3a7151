package app.logging

import app.dispatch3.ErrorLog

/** Logs a caught exception after the caller's message, at error level (as [ErrorLog] does). */
object ExceptionLogger {
    @JvmStatic
    fun logException(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String =
        ErrorLog.logError(message, builder, error, logger, tag)
}
