package app.analytics2

/** The page a game-wall event is logged from: [code] names it, as [EventPage] does for the other walls. */
enum class ReportPage {
    GAME_WALL,
    ;

    /** The name the event carries (the game tab reads it as a call). */
    fun code(): String = name
}
