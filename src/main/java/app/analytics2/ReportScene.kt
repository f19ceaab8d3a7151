package app.analytics2

/** Where a game-wall event came from: [code] names it, as [EventSource] does for the other walls. */
enum class ReportScene {
    GAME_WALL,
    ;

    /** The name the event carries (the game tab reads it as a call). */
    fun code(): String = name
}
