package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A notice telling an anchor about a penalty: whose avatar to show and the message. */
data class AnchorPunishTip(
    @SerializedName("avatar")
    val avatar: String? = null,

    @SerializedName("msg")
    val msg: String? = null,
) : Serializable
