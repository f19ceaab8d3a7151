package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A home-screen decoration the app downloads ahead of time, by its file address. */
data class DecorationConfig(
    @SerializedName("item_url")
    val itemUrl: String? = null,
) : Serializable
