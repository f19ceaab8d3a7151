package app.analytics2

/** Where a wall event came from: [code] (also read as [value]) names it, as [ListSource] does. */
enum class EventSource {
    MATCH_WALL,
    NEARYBY_WALL,
    VIDEO_WALL,
    /** The private room list's (PrivateRoomListFragment); appended, named as WallType's. */
    INTIMATE_LIST,
    ;

    val code: String get() = name

    /** [code] as a call (the wall fragments read it so). */
    fun code(): String = name

    val value: String get() = name

    /** [value] as a call (some screens read it so). */
    fun value(): String = name
}
