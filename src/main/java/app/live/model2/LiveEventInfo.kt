/*
 * Gson-mapped live event that joins a room reference, its owner, a source user, round amounts,
 * game details and reward details.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.google.gson.annotations.SerializedName

/**
 * Only active is a var, so it can be changed after parsing while every other field stays fixed.
 */
data class LiveEventInfo(
    @SerializedName("live_info") val liveInfo: LiveRef? = null,
    @SerializedName("owner") val owner: UserBrief2? = null,
    @SerializedName("source_user") val sourceUser: UserBrief2? = null,
    @SerializedName("specie_info") val specieInfo: RoundAmountInfo? = null,
    @SerializedName("game_info") val gameInfo: GameInfo? = null,
    @SerializedName("reward_info") val rewardInfo: BetReward?=null,
    var active: Boolean = false)
