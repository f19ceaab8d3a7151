package app.analytics2

/** What a wall event was about: [code] (also read as [value]) names it, as [ListSource] does. */
enum class EventTarget {
    VIDEO_WALL,
    /** The private room list's (PrivateRoomListFragment); appended, named as WallType's. */
    INTIMATE_LIST,
    ;

    val code: String get() = name
    /** [code] as a call (the private room list reads it so). */
    fun code(): String = name

    val value: String get() = name
}
