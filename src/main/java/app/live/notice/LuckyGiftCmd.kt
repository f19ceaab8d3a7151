/*
 * Gson-mapped notification of a lucky gift win in a live room. It carries the gift, room and
 * anchor, the winning user, the coins won and optional background images. Two raw multiplier
 * fields are private and are combined by getLuckyGiftMultiplier.
 */
package app.live.notice

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

data class LuckyGiftCmd(
    @SerializedName("gift_id")
    private val giftId: String? = "",

    @SerializedName("gift_icon_url")
    val giftIconUrl: String? = "",

    @SerializedName("live_id")
    val liveId: String? = "",

    @SerializedName("anchor_uid")
    val anchorUid: String? = "",

    @SerializedName("user_info")
    val userInfo: UserInfo2? = null,

    @SerializedName("lucky_gift_won_mul")
    private val luckyGiftWonMul: Int = 0,

    @SerializedName("lucky_gift_won_mul_show")
    private val luckyGiftWonMulShow: Int = 0,

    @SerializedName("lucky_gift_won_coins")
    val luckyGiftWonCoins: Int = 0,

    @SerializedName("display_lucky_gift_won_coins")
    val displayLuckyGiftWonCoins: Int = 0,

    @SerializedName("background_url")
    val backgroundUrl: String? = null,

    @SerializedName("background_ani_url")
    val backgroundAniUrl: String? = null,

    @SerializedName("room_type")
    val roomType: Int = -1
) : NotificationCmd() {

    /**
     * Prefers the display multiplier only when it is positive.
     */
    fun getLuckyGiftMultiplier(): Float {
        return if (luckyGiftWonMulShow > 0) {
            // The display value is stored scaled by 10,000, so 25,000 gives 2.5.
            luckyGiftWonMulShow.toFloat() / 10_000
        } else {
            // When the display value is 0 or negative, the plain multiplier is used unscaled, so 3
            // gives 3.0.
            luckyGiftWonMul.toFloat()
        }
    }
}
