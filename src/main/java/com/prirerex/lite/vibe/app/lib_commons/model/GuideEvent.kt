package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A prompt the server schedules: its kind and how many seconds after the trigger it should show. */
data class GuideEvent(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("ac_sec")
    val acSEC: Int = 0,
) : Serializable
