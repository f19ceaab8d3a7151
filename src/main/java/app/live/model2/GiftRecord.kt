/*
 * One gift entry with its id, icon URL, time kept as text, and count, each read from a snake_case
 * JSON key.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class GiftRecord(
    @SerializedName("gift_id") val giftId: String = "",
    @SerializedName("gift_icon_url") val giftIconUrl: String = "",
    @SerializedName("gift_time") val giftTime: String = "",
    @SerializedName("gift_nums") val giftNums: Int = 0
)
