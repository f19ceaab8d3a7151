package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One VIP card on offer or owned: its kind, whether it is bought and until when, what it gives at
 * once and over its term, today's awards, and where its banner leads (a URL, or a deep-link type
 * with the user and live room it names).
 */
data class MonthlyCardList(
    @SerializedName("card_type")
    val cardType: String? = null,

    @SerializedName("is_purchased")
    val isPurchased: Boolean = false,

    @SerializedName("expire_at")
    val expireAt: Long = 0L,

    @SerializedName("instant_reward_amount")
    val instantRewardAmount: Int = 0,

    @SerializedName("total_get")
    val totalGet: List<TotalGet> = emptyList(),

    @SerializedName("today_award_list")
    val todayAwardList: ArrayList<TotalGet> = ArrayList(),

    /** What the card gives tomorrow (the home screen's calendar reminder adds up its coins). */
    @SerializedName("tomorrow_award_list")
    var tomorrowAwardList: ArrayList<TotalGet>? = null,

    @SerializedName("deep_link_url")
    val deepLinkUrl: String? = null,

    @SerializedName("deep_link_type")
    val deepLinkType: Int = 0,

    @SerializedName("deep_link_uid")
    val deepLinkUid: String? = null,

    @SerializedName("deep_link_live_id")
    val deepLinkLiveId: String? = null,

    /** The card the VIP page opens on (the first card when none is marked). */
    @SerializedName("is_current_position")
    val isCurrentPosition: Boolean = false,

    /** The card's extra reward the VIP page shows beside the instant one (0 when the data carries none). */
    @SerializedName("extra_reward_amount")
    val extraRewardAmount: Int = 0,
) : Serializable
