package session

/**
 * The domain-optimization session that app.url.UrlResolver consults before it opens a socket: the
 * current (key, task) pair, whose task, while running, names the host to connect to (its tag).
 * Nothing in the tree starts such a session, so [lookup] stays null and URLs keep their own host.
 */
object SessionStore {
    @JvmField
    @Volatile
    var lookup: Pair<Any?, Task>? = null

    /** Set by WebSocketConnector.connect when it sets the transport up. */
    @JvmField
    var avatarTag: app.init.AvatarTag? = null

    /** One session: the host it routes to ([getTag]) and whether it is still running. */
    class Task(private val tag: String) {
        @JvmField
        @Volatile
        var running: Boolean = false

        fun getTag(): String = tag
    }
}
