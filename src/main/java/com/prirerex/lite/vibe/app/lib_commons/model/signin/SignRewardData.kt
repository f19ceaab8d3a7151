package com.prirerex.lite.vibe.app.lib_commons.model.signin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The rewards a sign-in or a claimed task gave; the reward dialog gets it in its arguments. */
@Parcelize
data class SignRewardData(
    @SerializedName("rewards")
    val rewards: List<SignInReward>? = null,
) : Parcelable
