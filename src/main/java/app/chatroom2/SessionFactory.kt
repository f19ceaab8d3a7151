/*
 * Singleton no-argument function that builds a new SessionLifecycleHost on each call.
 */
package app.chatroom2

object SessionFactory : Function0<SessionLifecycleHost?> {
    override fun invoke(): SessionLifecycleHost = SessionLifecycleHost()
}
