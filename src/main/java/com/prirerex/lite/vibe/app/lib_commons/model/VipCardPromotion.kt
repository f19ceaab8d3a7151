package com.prirerex.lite.vibe.app.lib_commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A VIP card offered after a call or at the recharge dialog: which card, its price, what it gives
 * at once and what it gives in total. The promotion dialog gets it in its arguments.
 */
@Parcelize
data class VipCardPromotion(
    @SerializedName("card_type")
    val cardType: String? = null,

    @SerializedName("amount")
    val amount: Int = 0,

    @SerializedName("instant_reward_amount")
    val instantRewardAmount: Int = 0,

    @SerializedName("total_list")
    val totalList: @RawValue List<ItemList>? = null,

    /** The extra reward the VIP card dialog shows beside the instant one; the JSON key is not from the tree. */
    @SerializedName("extra_reward_amount")
    val extraRewardAmount: Int = 0,
) : Parcelable
