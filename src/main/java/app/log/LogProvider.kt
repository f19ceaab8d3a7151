package app.log

/**
 * The log back end that [app.core2.Logger] looks up through AppJoint and hands every level on to.
 */
interface LogProvider {
    fun v(tag: String, msg: String)

    fun d(tag: String, msg: String)

    fun i(tag: String, msg: String)

    fun w(tag: String, msg: String)

    fun e(tag: String, msg: String)

    fun e(tag: String, msg: String, tr: Throwable?)
}
