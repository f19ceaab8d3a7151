package app.model.data

import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift

/**
 * message and luckyGift must still be given, even if null. extra defaults to null and may be left
 * out.
 */
data class GiftEvent(
    val giftResult: GiftResultInfo,
    val type: String,
    val giftName: String,
    val giftIcon: String,
    val sender: UserInfo,
    val receiver: String,
    val message: String?,
    val luckyGift: ComboLuckyGift?,
    val extra: String? = null
) {
    /** The sent gift's id (from the gift result; null when it carries no gift info). */
    val giftId: String? get() = giftResult.giftInfo?.giftId
}
