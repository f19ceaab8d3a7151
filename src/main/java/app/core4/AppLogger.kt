package app.core4

/**
 * The log handle that code imports as `app.core4.AppLogger` (Java reaches it as
 * `AppLogger.instance`): every call goes to the app's [Logger]; `log` writes at debug level.
 */
object AppLogger {
    @JvmField val instance: AppLogger = this

    @JvmStatic fun log(tag: String?, msg: Any?) = Logger.log(tag, msg)
    @JvmStatic fun d(tag: String?, msg: Any?) = Logger.d(tag, msg)
    @JvmStatic fun i(tag: String?, msg: Any?) = Logger.i(tag, msg)
    @JvmStatic fun w(tag: String?, msg: Any?) = Logger.w(tag, msg)
    @JvmStatic fun e(tag: String?, msg: Any?) = Logger.e(tag, msg)
    @JvmStatic fun e(tag: String?, msg: Any?, tr: Throwable?) = Logger.e(tag, msg, tr)
}
