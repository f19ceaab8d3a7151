/*
 * Gson-mapped consume ranking for one live id; the user list stays null when the JSON lacks
 * consume_rank_users.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.live.data.LiveConsumeCoinsRankUserInfo
import com.google.gson.annotations.SerializedName

data class LiveConsumeRankData(
    @SerializedName("live_id")
    val liveId: String? = null,
    @SerializedName("consume_rank_users")
    val consumeRankUsers: List<LiveConsumeCoinsRankUserInfo>? = null,
)
