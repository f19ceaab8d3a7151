package app.core4

/**
 * The log handle that code imports as `app.core4.ErrorLogger` (Java reaches it as
 * `ErrorLogger.INSTANCE`): every call goes to the app's [Logger] at the level its name says.
 */
object ErrorLogger {

    @JvmStatic fun d(tag: String?, msg: Any?) = Logger.d(tag, msg)
    @JvmStatic fun d(tag: String?, msg: Any?, tr: Throwable?) = Logger.d(tag, msg, tr)
    @JvmStatic fun i(tag: String?, msg: Any?) = Logger.i(tag, msg)
    @JvmStatic fun w(tag: String?, msg: Any?) = Logger.w(tag, msg)
    @JvmStatic fun e(tag: String?, msg: Any?) = Logger.e(tag, msg)
    @JvmStatic fun e(tag: String?, msg: Any?, tr: Throwable?) = Logger.e(tag, msg, tr)
    @JvmStatic fun log(tag: String?, msg: Any?) = Logger.log(tag, msg)
    @JvmStatic fun logEvent(tag: String?, msg: Any?) = Logger.logEvent(tag, msg)
    @JvmStatic fun logError(tag: String?, msg: Any?) = Logger.logError(tag, msg)
}
