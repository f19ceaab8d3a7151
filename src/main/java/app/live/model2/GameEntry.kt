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
) {
    /**
     * The compiled default-arguments form: [mask] marks the arguments left out (4 the game, 8 the
     * extra state), which then take their defaults.
     */
    constructor(title: String?, subtitle: String?, mask: Int) : this(title, subtitle, null, null)
}
