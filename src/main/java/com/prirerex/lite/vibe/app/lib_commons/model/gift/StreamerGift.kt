package com.prirerex.lite.vibe.app.lib_commons.model.gift

import com.prirerex.lite.vibe.app.lib_commons.model.BatchGiftDetails
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.LuckyGiftWon
import com.prirerex.lite.vibe.app.lib_commons.model.SuperLuckyGiftItem
import java.io.Serializable

/**
 * A gift banner waiting in, or running through, the room's gift streamer: who sent what to whom,
 * where the combo stands, and the lucky-gift results that came with it. A winning super-lucky gift
 * is queued twice, the copy marked [winSuperLucky].
 */
data class StreamerGift(
    var giftInfo: GiftInfo? = null,
    var comboId: String? = null,
    var comboTotal: Int = 0,
    var currentCombo: Int = 0,
    var singleComboGiftTotal: Int = 0,
    var isSelf: Boolean = false,
    var senderUid: String? = null,
    var senderGender: String? = null,
    var userAvatar: String? = null,
    var userNickname: String? = null,
    var senderAvatar: String? = null,
    var targetUid: String? = null,
    var targetNickname: String? = null,
    var portraitFrameType: String? = null,
    var portraitFrameUrl: String? = null,
    var isSendAllMic: Boolean = false,
    var targetUserList: MutableList<BatchGiftDetails>? = null,
    var isMicRoom: Boolean = false,
    var roomType: Int? = null,
    var comboLuckyGift: ComboLuckyGift? = null,
    var luckyGiftType: Int = 0,
    var luckyGiftWonList: MutableList<LuckyGiftWon>? = null,
    var giftAmount: Int = 0,
    var superLuckyGiftList: MutableList<SuperLuckyGiftItem>? = null,
    var winSuperLucky: Boolean = false,
    var isCombing: Boolean = false,
) : Serializable {
    val isWinSuperLucky: Boolean
        get() = winSuperLucky

    /** Lucky type 2 is the one broadcast to the room. */
    val isShareLuckyGift: Boolean
        get() = luckyGiftType == 2

    /** The super-lucky win this gift brought, if any. */
    val winningSuperLuckyGiftData: SuperLuckyGiftItem?
        get() = superLuckyGiftList?.firstOrNull()

    /** How many mic animations this send plays: one per gift in it. */
    val magicAnimCount: Int
        get() = singleComboGiftTotal

    fun isWinningSuperLuckyGift(): Boolean = winningSuperLuckyGiftData != null

    /** The avatar the banner shows: the sender's when set, else the user's. */
    val realAvatar: String?
        get() = if (senderAvatar.isNullOrBlank()) userAvatar else senderAvatar

    /** Whether the sender is male (the banner's his/her wording). */
    val isMaleBySenderUser: Boolean
        get() = senderGender == "M"

    /** The combo's small lucky reward: its multiplier as shown and its coins (0 without one). */
    val totalLuckyGiftWonMul: Float
        get() = comboLuckyGift?.realTotalLuckyGiftWonMul ?: 0f
    val totalLuckyGiftWonCoins: Int
        get() = comboLuckyGift?.totalLuckyGiftWonCoins ?: 0

    /**
     * The combo's big lucky reward: a positive show value is in ten-thousandths (as for the small
     * one), else the whole multiplier; and its coins (0 without one).
     */
    val bigLuckyGiftWonMul: Float
        get() {
            val reward = comboLuckyGift ?: return 0f
            return if (reward.bigLuckyGiftWonMulShow > 0) reward.bigLuckyGiftWonMulShow / 10000.0f else reward.bigLuckyGiftWonMul.toFloat()
        }
    val bigLuckyGiftWonCoins: Int
        get() = comboLuckyGift?.bigLuckyGiftWonCoins ?: 0

    /** True when the gift is lucky-typed but won nothing this time. */
    fun noRewardByLucky(): Boolean =
        luckyGiftWonList.isNullOrEmpty() && comboLuckyGift?.isSmallReward != true && comboLuckyGift?.isBigReward != true

    /** The banner shows the sender's own avatar. */
    fun setSenderAvatar() {
        senderAvatar = userAvatar
    }
}
