/*
 * Gson-mapped ranking row: position, display coins and the ranked user's UserInfo, null when
 * absent.
 */
package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.google.gson.annotations.SerializedName

data class RankEntry (
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("display_coins") val displayCoins: Int = 0,
    @SerializedName("user_info") val userInfo: UserInfo? = null,
)
