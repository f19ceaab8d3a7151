package app.live.model2

/**
 * The user lists of a room's user dialog: one tab each. [value] is the list type handed to the
 * list page (its "type" argument) and reported with clicks in it.
 */
enum class UserTabType(val value: String) {
    RECENT_CHAT("recent_chat"),
    FOLLOWER("follower"),
    FANS("fans");

    /** The list type passed to the tab's page. */
    fun typeKey(): String = value

    /** The list type as reported with clicks in the list. */
    fun getTrackingValue(): String = value
}
