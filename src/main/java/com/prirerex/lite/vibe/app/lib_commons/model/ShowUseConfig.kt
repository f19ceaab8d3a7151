package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Display switches of the anchor config; ConfigFetcher stores whether the chat lists are merged. */
data class ShowUseConfig(
    @SerializedName("im_list_merge")
    val imListMerge: Int = 0,
) : Serializable
