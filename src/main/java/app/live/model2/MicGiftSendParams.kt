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
)
