package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The greeting the server picked for a say-hi message. */
data class SayHiData(
    @SerializedName("content")
    val content: String? = null,
) : Serializable
