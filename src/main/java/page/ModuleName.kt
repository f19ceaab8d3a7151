package page

/** The module of the app a wall screen belongs to. [value] is the name the page analytics carry (the constant's name in lower case). */
enum class ModuleName {
    FOLLOW_ROOM, PARTY_WALL, IM_LIST;

    val value: String get() = name.lowercase()
}
