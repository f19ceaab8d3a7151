/*
 * Pairs a GameInfo with a LiveGameConfig; both default to null and are var, so callers may set
 * them later.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig
import com.google.gson.annotations.SerializedName

data class LiveGameBundle(
    @SerializedName("game_info")
    var gameInfo: GameInfo? = null,
    @SerializedName("game_config")
    var gameConfig: LiveGameConfig? = null,
)
