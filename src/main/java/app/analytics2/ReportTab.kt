package app.analytics2

/** The tab a game-wall event is logged on: [code] names it, as [EventTab] does for the photo tab. */
enum class ReportTab {
    GAME_TAB,
    ;

    /** The name the event carries (the game tab reads it as a call). */
    fun code(): String = name
}
