/*
 * Gson-mapped gift broadcast with one sender and possibly several recipients, which toItems splits
 * into one GiftMessageItem per recipient so each can be shown on its own.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName

data class GiftMessage(
    @SerializedName("send_user") val sendUser: UserAvatarInfo? = null,
    @SerializedName("target_users") val targetUsers: List<UserAvatarInfo>? = null,
    @SerializedName("background_url") val backgroundUrl: String? = null,
    @SerializedName("background_ani_url") val backgroundAniUrl: String? = null,
    @SerializedName("live_info") val liveInfo: LiveRoomInfo3? = null,
    @SerializedName("gift_info") val giftInfo: GiftInfo2? = null,
    @SerializedName("gift_cnt") val giftCnt: Int = 0
) {
    /**
     * Copies every shared field unchanged into each item; a null target list gives an empty list,
     * and duplicate targets give duplicate items, so two targets yield two items with the same
     * giftCnt.
     */
    fun toItems(): List<GiftMessageItem> {
        return targetUsers?.map { targetUser ->
            GiftMessageItem(
                sendUser = sendUser,
                targetUser = targetUser,
                backgroundUrl = backgroundUrl,
                backgroundAniUrl = backgroundAniUrl,
                liveInfo = liveInfo,
                giftInfo = giftInfo,
                giftCnt = giftCnt
            )
        } ?: emptyList()
    }
}
