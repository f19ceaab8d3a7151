package app.games

import app.live.room4.RoomModeOption
import app.metrics4.CountFlagPair
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo

/**
 * With all defaults, this is an empty, expanded list with nothing featured.
 */
data class GameListState(
    val items: List<RoomModeOption> = emptyList(),
    val featured: RoomModeOption? = null,
    val games: List<GameInfo> = emptyList(),
    val headerGame: GameInfo? = null,
    val sections: List<CountFlagPair> = emptyList(),
    val footer: CountFlagPair? = null,
    val expanded: Boolean = true,
    val title: String = "",
) {
    /** The item the row scrolls to: the featured one. */
    val scrollTarget: RoomModeOption?
        get() = featured

    /** The section picked in the bottom row: the footer pair (null: the picker takes the first enabled one). */
    val selectedSection: CountFlagPair?
        get() = footer
}
