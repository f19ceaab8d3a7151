package app.core4

/**
 * The log handle that Java code reaches as `LogModule.INSTANCE` / `LogModule.instance` (Kotlin
 * files import [Logger] under this name). Every call goes to [Logger]; `LogModule.Logger` is that
 * logger itself.
 */
object LogModule {

    @JvmField val Logger: Logger = app.core4.Logger
    /** The user-config holder, reached through this handle by the config fetch. */
    @JvmField val UserConfigProvider: UserConfigProvider = app.core4.UserConfigProvider
    @JvmField val instance: LogModule = this
    @JvmField val logger: LogModule = this

    /** The chat list's deleted-user mark switch (ConversationAdapter); nothing in the tree sets it, so it is on. */
    @JvmStatic fun isEnabled(): Boolean = true

    /** The chat list's premium-style switch for [uid] (ConversationAdapter); nothing in the tree sets it, so it is on. */
    @JvmStatic fun isEnabledFor(uid: String?): Boolean = true

    @JvmStatic fun d(tag: String?, msg: Any?) = app.core4.Logger.d(tag, msg)
    @JvmStatic fun d(tag: String?, msg: Any?, tr: Throwable?) = app.core4.Logger.d(tag, msg, tr)
    @JvmStatic fun debug(tag: String?, msg: Any?) = app.core4.Logger.d(tag, msg)
    @JvmStatic fun log(tag: String?, msg: Any?) = app.core4.Logger.log(tag, msg)
    @JvmStatic fun i(tag: String?, msg: Any?) = app.core4.Logger.i(tag, msg)
    @JvmStatic fun info(tag: String?, msg: Any?) = app.core4.Logger.i(tag, msg)
    @JvmStatic fun w(tag: String?, msg: Any?) = app.core4.Logger.w(tag, msg)
    @JvmStatic fun e(tag: String?, msg: Any?) = app.core4.Logger.e(tag, msg)
    @JvmStatic fun e(tag: String?, msg: Any?, tr: Throwable?) = app.core4.Logger.e(tag, msg, tr)
    @JvmStatic fun error(tag: String?, msg: Any?) = app.core4.Logger.e(tag, msg)
    @JvmStatic fun logError(tag: String?, msg: Any?) = app.core4.Logger.e(tag, msg)

    /** The date formats the log records are kept by: [dayFormat] gives the calendar day of a time. */
    object DateFormats {
        @JvmField val dayFormat: java.text.SimpleDateFormat =
            java.text.SimpleDateFormat(StringDecoder.StringDecoder.decode("yd-dyM-yMy"), java.util.Locale.US)
    }
}
