package follow

/** State of the follow-guide check: whether the next check is the first of the session and whether it ran. */
object FollowConfig {
    @Volatile
    @JvmStatic
    var firstCheck: Boolean = true

    @Volatile
    @JvmStatic
    var checked: Boolean = false
}
