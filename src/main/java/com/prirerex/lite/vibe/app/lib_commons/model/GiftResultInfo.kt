package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.prirerex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift
import java.io.Serializable

/**
 * The server's answer to sending a gift, plus what the sending screen adds before it shows the
 * result: where the send came from and, for a gift to several mic seats, the per-recipient
 * details. A failed send carries the error code in [status] and [errorCode].
 */
data class GiftResultInfo(
    @SerializedName("gift_info")
    var giftInfo: GiftInfo? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("send_result")
    var sendResult: String? = null,

    @SerializedName("send_gift_from")
    var sendGiftFrom: String? = null,

    @SerializedName("gift_from")
    var giftFrom: String? = null,

    @SerializedName("select_gift_position")
    var selectGiftPosition: Int? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("error_code")
    var errorCode: String? = null,

    @SerializedName("target_user")
    var targetUser: UserInfo? = null,

    @SerializedName("target_user_list")
    var targetUserListJson: String? = null,

    @SerializedName("combo_lucky_gift")
    var comboLuckyGift: ComboLuckyGift? = null,

    @SerializedName("combo_id")
    var comboId: String? = null,

    @SerializedName("combo_count")
    var comboCount: Int = 0,

    @SerializedName("single_combo_amount")
    var singleComboAmount: Int = 0,

    @SerializedName("unit_price")
    var unitPrice: Int = 0,

    @SerializedName("specie")
    var specie: Int = 0,

    @SerializedName("specie_type")
    var specieType: Int = 0,

    @SerializedName("is_new_specie_type")
    var isNewSpecieType: Boolean = false,

    @SerializedName("super_lucky_gift_list")
    var superLuckyGiftListJson: String? = null,

    @SerializedName("is_advance_give")
    var isAdvanceGive: Int = 0,

    @SerializedName("advance_scene")
    var advanceScene: String? = null,

    @SerializedName("batch_gift_details")
    var batchGiftDetails: List<BatchGiftDetails>? = null,

    @SerializedName("send_gift_type")
    var sendGiftType: String? = null,

    @SerializedName("gift_bag_count")
    var giftBagCount: Int = 0,

    @SerializedName("live_id")
    var liveId: String? = null,

    /** Coins the send cost (taken off the wallet). */
    @SerializedName("display_coins")
    var displayCoins: Int = 0,

    /** The gift's specie as the server answers it (copied into [specie] / [specieType]). */
    @SerializedName("owner_specie")
    var ownerSpecie: Int = 0,

    @SerializedName("owner_specie_type")
    var ownerSpecieType: Int = 0,

    /** A message the server wants shown after the send, if any. */
    @SerializedName("toast")
    var toast: String? = null,

    /** Per-recipient lucky-gift wins of this send. */
    @SerializedName("lucky_gift_detail")
    var luckyGiftDetail: List<LuckyGiftItem>? = null,

    @SerializedName("total_lucky_gift_won_mul")
    var totalLuckyGiftWonMul: Int = 0,

    /** The total multiplier in ten-thousandths (see [realTotalLuckyGiftWonMulShow]). */
    @SerializedName("total_lucky_gift_won_mul_show")
    var totalLuckyGiftWonMulShow: Int = 0,

    @SerializedName("total_display_lucky_gift_won_coins")
    var totalDisplayLuckyGiftWonCoins: Int = 0,

    /** 2 marks a win to broadcast. */
    @SerializedName("total_lucky_gift_won_msg_type")
    var totalLuckyGiftWonMsgType: Int = 0,

    @SerializedName("super_lucky_gift_details")
    var superLuckyGiftList: MutableList<SuperLuckyGiftItem>? = null,

    @SerializedName("super_lucky_gift_total_won_mul_display")
    var superLuckyGiftTotalWonMulDisplay: Float = 0f,

    @SerializedName("super_lucky_gift_total_won_coins")
    var superLuckyGiftTotalWonCoins: Int = 0,

    /** 2 marks a super lucky win to broadcast. */
    @SerializedName("super_lucky_gift_won_msg_type")
    var superLuckyGiftWonMsgType: Int = 0,

    /** Free lucky-gift sends the user has left after this send (the gift panel reloads at 0). */
    @SerializedName("lucky_gift_free_remaining")
    var luckyGiftFreeRemaining: Int = 0,

    /** 1 when the gift list is to be reloaded after this send. */
    @SerializedName("need_refresh")
    var needRefresh: Int = 0,

    /** True when one send went to every mic seat (the banner then shows the seat list). */
    @SerializedName("is_send_all_mic")
    var isSendAllMic: Boolean = false,

    /** The lucky-gift kind of this send; 0 for an ordinary gift. */
    @SerializedName("lucky_gift_type")
    var luckyGiftType: Int = 0,

    /** The lucky wins of this send, as the gift banner shows them. */
    @SerializedName("lucky_gift_won_list")
    var luckyGiftWonList: MutableList<LuckyGiftWon>? = null,

    /** The send's total value in coins. */
    @SerializedName("gift_amount")
    var giftAmount: Int = 0,
) : Serializable {
    /** Wish-gift sends left after this one (the wish widget reads it); nothing in the tree fills it, so 0. */
    var wishGiftRemaining: Int = 0

    /**
     * A positive show value is in ten-thousandths, e.g. 25000 gives 2.5; zero or negative falls
     * back to the whole multiplier (as ComboLuckyGift's).
     */
    val realTotalLuckyGiftWonMulShow: Float
        get() = if (totalLuckyGiftWonMulShow > 0) totalLuckyGiftWonMulShow / 10000.0f else totalLuckyGiftWonMul.toFloat()

    /**
     * The per-recipient details as JSON for the gift message, or null when the gift went to one
     * person. The sender's own entry, if the list has one, is left out.
     */
    fun getBatchGiftDetailsJson(senderUid: String?): String? {
        val details = batchGiftDetails?.filter { it.toUid != senderUid }
        return if (details.isNullOrEmpty()) null else Gson().toJson(details)
    }
}
