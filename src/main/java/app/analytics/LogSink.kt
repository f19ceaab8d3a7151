package app.analytics

/**
 * The app's implementation of the [Logger] service that the modules look up through AppJoint
 * (LogFacade, AppLogger, ReferrerTracker, ...): every level goes to the app's own log facade,
 * [app.core4.Logger], under the caller's tag.
 */
class LogSink : Logger {
    override fun v(tag: String, msg: String) = app.core4.Logger.v(tag, msg)

    override fun d(tag: String, msg: String) = app.core4.Logger.d(tag, msg)

    override fun i(tag: String, msg: String) = app.core4.Logger.i(tag, msg)

    override fun w(tag: String, msg: String) = app.core4.Logger.w(tag, msg)

    override fun e(tag: String, msg: String) = app.core4.Logger.e(tag, msg)

    override fun e(tag: String, msg: String, throwable: Throwable) = app.core4.Logger.e(tag, msg, throwable)
}
