package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The cashier's trader list, with the discount text shown above it (empty when there is none). */
data class TraderModel(
    @SerializedName("list")
    val list: List<TraderInfo> = emptyList(),

    @SerializedName("discount")
    val discount: String = "",
) : Serializable
