package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One meet-match choice: its label and whether it is picked, and the name, text and avatars its panel shows. */
data class MeetMatchTipData(
    @SerializedName("display")
    val display: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("desc")
    val desc: String? = null,

    @SerializedName("avatars")
    val avatars: List<String>? = null,

    @SerializedName("is_check")
    var isCheck: Boolean = false,
) : Serializable
