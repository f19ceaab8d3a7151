package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether a room game shows its ranking prompt, and where the prompt leads. */
data class GameRankGuideInfo(
    @SerializedName("is_show")
    val isShow: Boolean = false,

    @SerializedName("deeplink")
    val deeplink: String? = null,
) : Serializable
