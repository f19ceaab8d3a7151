package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One step of the daily task: what to do, its icon, and how far the user has come (collect of target). */
data class DailyTaskModel(
    @SerializedName("desc")
    val desc: String? = null,

    @SerializedName("icon_url")
    val iconUrl: String? = null,

    @SerializedName("collect")
    var collect: Int = 0,

    @SerializedName("target")
    var target: Int = 0,
) : Serializable
