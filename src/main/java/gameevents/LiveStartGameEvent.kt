package gameevents

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig

/**
 * Posted on the app's event bus to start [gameInfo] in the live room, with its room config (if any)
 * and the way it is to be shown.
 */
class LiveStartGameEvent(
    val gameInfo: GameInfo,
    val gameConfig: LiveGameConfig?,
    val showType: String,
) {
    /** Whether the game status posted for an already open game shows the free gem; nothing in the tree sets it. */
    val flag: Boolean = false
}
