/*
 * Gson-mapped gift description carrying an id, display name and icon link.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class GiftInfo2(
    @SerializedName("id") val giftId: Int = 0,
    @SerializedName("gift_name") val giftName: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null
)
