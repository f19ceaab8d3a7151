package app.analytics

/**
 * A log sink that the app looks up as a service (ServiceLocator / AppJoint) and that its
 * modules implement (LogFacade, AppLogger, ...): one method per level, a tag and a message.
 */
interface Logger {
    fun v(tag: String, msg: String)
    fun d(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun e(tag: String, msg: String)
    fun e(tag: String, msg: String, throwable: Throwable)
}
