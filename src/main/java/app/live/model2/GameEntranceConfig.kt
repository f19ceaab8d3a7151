/*
 * Groups a game list, a tip type, an optional default game id and a list of FunctionEntrance
 * items; defaultGameId stays null, not empty, when its key is absent.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.google.gson.annotations.SerializedName

data class GameEntranceConfig(
    @SerializedName("list") val gameList: MutableList<GameInfo> = mutableListOf(),
    @SerializedName("tip_type") val tipType: Int = 0,
    @SerializedName("default_game_id") val defaultGameId: String? = null,
    @SerializedName("function_entrance_list") val functionEntranceList: MutableList<FunctionEntrance>? = mutableListOf(),
)
