package page

/** The home tab a wall screen is shown under. [value] is the name the page analytics carry (the constant's name in lower case). */
enum class TabName {
    FOLLOW_TAB, ANCHOR_LIVE_TAB, PHOTO_TAB, PARTY_TAB, ANCHOR_IM_TAB;

    val value: String get() = name.lowercase()

    /** [value] under the name the follow page's report reads. */
    val code: String get() = value

    /** [code] as a call (the private room list's page report reads it so). */
    fun code(): String = value
}
