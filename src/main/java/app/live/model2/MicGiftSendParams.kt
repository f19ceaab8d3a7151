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
    val isFree: Boolean,
    val from: String = SendGiftFromType.GiftPanel.type,
    val giftId: String? = null,
    val roomId: String? = null,
    val targetUser: MicGiftUserInfo? = null,
    val count: Int = -1
) {
    /**
     * The form with a defaults mask, as the room menu's listener builds it: a set bit (1 for the
     * first parameter, 2 for the second, ...) keeps that parameter's default.
     */
    constructor(
        isFree: Boolean,
        from: String?,
        giftId: String?,
        roomId: String?,
        targetUser: MicGiftUserInfo?,
        defaultsMask: Int,
        unused: Any?,
    ) : this(
        isFree,
        if (defaultsMask and 2 != 0 || from == null) SendGiftFromType.GiftPanel.type else from,
        if (defaultsMask and 4 != 0) null else giftId,
        if (defaultsMask and 8 != 0) null else roomId,
        if (defaultsMask and 16 != 0) null else targetUser,
        -1,
    )
}
