package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The cover a recommendation list shows for a user, full size and low resolution. */
data class RecoCover(
    @SerializedName("url")
    val url: String? = null,

    @SerializedName("url_low")
    val urlLow: String? = null,
) : Serializable
