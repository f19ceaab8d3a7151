package page

/** The page a wall screen reports itself as. [value] is the name the page analytics carry (the constant's name in lower case). */
enum class PageName {
    FOLLOW_ROOM, PARTY_WALL, IM_LIST, FOLLOW_GIRL;

    val value: String get() = name.lowercase()

    /** [value] under the name the follow page's report reads. */
    val code: String get() = value
}
