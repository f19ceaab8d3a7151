package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How many preview video calls the user may still get. */
data class FakeVideoTimes(
    @SerializedName("times")
    val times: Int = 0,
) : Serializable
