/*
 * Describes one finished gift round by gift, round id and finish time, with avatar URLs; a missing
 * avatar_urls key leaves an empty list.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class GiftRoundInfo(
    @SerializedName("gift_id") val giftId: String = "",
    @SerializedName("gift_icon_url") val giftIconUrl: String = "",
    @SerializedName("rounds_id") val roundsId: String = "",
    @SerializedName("finish_time") val finishTime: String = "",
    @SerializedName("avatar_urls") val avatarUrls: List<String> = arrayListOf()
)
