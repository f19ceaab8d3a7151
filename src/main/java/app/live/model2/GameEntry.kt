package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import live.audit.EvnoTorState

/**
 * Two strings with an optional game and state.
 */
data class GameEntry(
    val title: String? = StringDecoder.StringDecoder.decode(""),
    val subtitle: String? = StringDecoder.StringDecoder.decode(""),
    val game: GameInfo? = null,
    val extra: EvnoTorState? = null
)
