package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo

/**
 * 麦位送礼参数。
 *
 * @param from           送礼来源，默认为 [SendGiftFromType.GiftPanel]
 * @param targetUser     目标接收者
 * @param count          默认 -1
 */
data class MicGiftSendParams(
    @JvmField
    val isFree: Boolean,
    val from: String = SendGiftFromType.GiftPanel.type,
    @JvmField
    val giftId: String? = null,
    @JvmField
    val roomId: String? = null,
    @JvmField
    val targetUser: MicGiftUserInfo? = null,
    @JvmField
    val count: Int = -1
) {
    /** True when the gift bag opens by itself for this send (the new-user task's gift step). */
    var autoShowGiftBag: Boolean = false

    /** True when the send comes from the floating gift guide. */
    var isFloatingGift: Boolean = false

    companion object {
        /**
         * The params under the names the gift guides and new-user tasks post them with: the source as
         * from/fromType/fromValue, the receiver as a user or as uid and nickname, and the two flags.
         */
        operator fun invoke(
            isFree: Boolean = false, autoShowGiftBag: Boolean = false, isFloatingGift: Boolean = false,
            from: String? = null, fromType: String? = null, fromValue: String? = null,
            giftId: String? = null, roomId: String? = null, targetUser: MicGiftUserInfo? = null,
            targetUserId: String? = null, targetNickName: String? = null, count: Int = -1,
        ): MicGiftSendParams = MicGiftSendParams(
            isFree,
            from ?: fromType ?: fromValue ?: SendGiftFromType.GiftPanel.type,
            giftId,
            roomId,
            targetUser ?: targetUserId?.let { MicGiftUserInfo(0, it, targetNickName, null, null) },
            count,
        ).also {
            it.autoShowGiftBag = autoShowGiftBag
            it.isFloatingGift = isFloatingGift
        }
    }
}
