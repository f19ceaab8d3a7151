/*
 * Describes the box for one round: round id, box type, acDuration against targetDuration, and
 * reward, plus optional claim text and a default GameInfo that stay null when the JSON omits them.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.google.gson.annotations.SerializedName

data class RoundBoxInfo(
    @SerializedName("round_id") val roundId: Int = 0,
    @SerializedName("box_type") val boxType: Int = 0,
    @SerializedName("ac_duration") val acDuration: Int = 0,
    @SerializedName("target_duration") val targetDuration: Int = 0,
    @SerializedName("reward") val reward: Int = 0,
    @SerializedName("claim_text") val claimText: String? = null,
    @SerializedName("default_game_info") val defaultGameInfo: GameInfo? = null,
)
