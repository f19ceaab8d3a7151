package logging

import app.core4.Logger
import app.dispatch3.ErrorLog

/**
 * The log handle that code imports as `logging.ErrorLogger` (Java reaches it as
 * `ErrorLogger.INSTANCE` / `ErrorLogger.instance`): every call goes to the app's [Logger] at the
 * level its name says; the five-argument forms log a failure through [ErrorLog].
 */
object ErrorLogger {
    @JvmField val instance: ErrorLogger = this

    @JvmStatic fun d(tag: String?, msg: Any?) = Logger.d(tag, msg)
    @JvmStatic fun log(tag: String?, msg: Any?) = Logger.log(tag, msg)
    @JvmStatic fun info(tag: String?, msg: Any?) = Logger.i(tag, msg)
    @JvmStatic fun e(tag: String?, msg: Any?) = Logger.e(tag, msg)
    @JvmStatic fun e(tag: String?, msg: Any?, tr: Throwable?) = Logger.e(tag, msg, tr)
    @JvmStatic fun error(tag: String?, msg: Any?) = Logger.e(tag, msg)

    /** A line whose text the caller built from hidden literals; logged at debug level. */
    @JvmStatic fun logEncoded(tag: String?, msg: Any?) = Logger.d(tag, msg)

    /** Appends [message] and [error] to [builder] and logs it at error level; returns the text. */
    @JvmStatic
    fun log(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String =
        ErrorLog.logError(message, builder, error, logger, tag)

    @JvmStatic
    fun logError(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String =
        ErrorLog.logError(message, builder, error, logger, tag)
}
