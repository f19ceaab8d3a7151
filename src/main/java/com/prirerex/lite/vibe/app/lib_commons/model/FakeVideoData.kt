package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The preview videos the server offers, by address. */
data class FakeVideoData(
    @SerializedName("video_list")
    val videoList: List<String>? = null,
) : Serializable
