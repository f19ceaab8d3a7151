package app.follow

/**
 * The kinds of change a follow notice (FollowedCmd.event_type) reports. The tree gives no wire
 * values for them: [value] is the constant's name in lower case.
 */
enum class CallbackTypes {
    FOLLOW,
    UNFOLLOW;

    fun value(): String = name.lowercase()
}
