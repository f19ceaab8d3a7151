package app.log

/**
 * The app's [LogProvider], the back end [app.core2.Logger] looks up through AppJoint: every level
 * goes to the app's own log facade, [app.core4.Logger], under the caller's tag.
 */
class AppLogProvider : LogProvider {
    override fun v(tag: String, msg: String) = app.core4.Logger.v(tag, msg)

    override fun d(tag: String, msg: String) = app.core4.Logger.d(tag, msg)

    override fun i(tag: String, msg: String) = app.core4.Logger.i(tag, msg)

    override fun w(tag: String, msg: String) = app.core4.Logger.w(tag, msg)

    override fun e(tag: String, msg: String) = app.core4.Logger.e(tag, msg)

    override fun e(tag: String, msg: String, tr: Throwable?) = app.core4.Logger.e(tag, msg, tr)
}
