package app.analytics2

/** The walls of the home screen, as the tab events report them: [code] (also read as [value]) names it, as [ListSource] does. */
enum class WallType {
    PHOTO_WALL,
    MATCH_WALL,
    SWIPE_WALL,
    NEARYBY_WALL,
    VIDEO_WALL,
    LIVE_WALL,
    GAME_WALL,
    PARTY_WALL,
    VIBE_WALL,
    INTIMATE_LIST,
    ;

    val code: String get() = name

    val value: String get() = name
}
