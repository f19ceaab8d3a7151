package app.follow

/**
 * The ids of the users who follow the current user, as the follow notices report them while the
 * app runs, and the one listener told of each change.
 */
object ChatSupport {

    /** Told the whole set after each change. */
    fun interface Listener {
        fun onChanged(ids: MutableSet<String>)
    }

    @JvmStatic
    val followedIds: MutableSet<String> = LinkedHashSet()

    @JvmStatic
    var listener: Listener? = null

    /** Adds [uid] and tells the listener. */
    @JvmStatic
    fun addFollowed(uid: String) {
        followedIds.add(uid)
        listener?.onChanged(followedIds)
    }
}
