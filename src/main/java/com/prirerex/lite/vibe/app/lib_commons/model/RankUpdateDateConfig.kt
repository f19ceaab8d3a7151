package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** When rankings are reset, as the text the ranking tabs show about it. */
data class RankUpdateDateConfig(
    @SerializedName("content_text")
    val contentText: String? = null,
) : Serializable
