package com.prirerex.lite.vibe.app.lib_commons.model.signin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One thing a sign-in or a task pays out: its icon and the amount as shown. */
@Parcelize
data class SignInReward(
    @SerializedName("reward_icon")
    val rewardIcon: String? = null,

    @SerializedName("amount_text")
    val amountText: String? = null,

    /** The reward's kind, which RewardDialog acts on; nothing in the tree fills it. */
    val type: String? = null,
) : Parcelable
