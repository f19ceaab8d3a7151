/*
 * Joins a sender's public profile (uid, avatar, nickname, cash level, age) with the gift they sent
 * and its count; absent keys fall back to empty strings and zeros.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class GiftSenderInfo(
    @SerializedName("uid") val userId: String = "",
    @SerializedName("avatar_url") val avatarUrl: String = "",
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("cash_level") val cashLevel: Int = 0,
    @SerializedName("age") val age: Int = 0,
    @SerializedName("gift_id") val giftId: String = "",
    @SerializedName("gift_icon_url") val giftIconUrl: String = "",
    @SerializedName("gift_nums") val giftNums: Int = 0
)
