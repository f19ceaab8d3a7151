/*
 * Gson-mapped reward ranking row with rank, the user's uid, nickname and avatar URL, and reward
 * coins; numeric fields default to 0.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

data class RewardRankEntry(
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("uid") val uid: String? = StringDecoder.decode(""),
    @SerializedName("nickname") val nickname: String? = StringDecoder.decode(""),
    @SerializedName("avatar_url") val avatarUrl: String? = StringDecoder.decode(""),
    @SerializedName("reward_coins") val rewardCoins: Int = 0,
)
