package analytics

/**
 * The home tabs as the tab-click event names them (anchors have their own photo, live, me, task and
 * IM tabs). [value] is the name the event carries.
 */
enum class TabEventName {
    GAME_TAB,
    PHOTO_TAB,
    ANCHOR_PHOTO_TAB,
    ANCHOR_LIVE_TAB,
    ME_TAB,
    ANCHOR_ME_TAB,
    PARTY_TAB,
    ANCHOR_TASK_TAB,
    IM_TAB,
    ANCHOR_IM_TAB,
    FOLLOW_TAB;

    /** The event name: the constant's name in lower case. */
    fun value(): String = name.lowercase()
}
