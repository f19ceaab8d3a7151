package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Extra data a gift message carries for the gift's callback: how long the recorded effect runs. */
data class GiftCbInfo(
    @SerializedName("record_duration")
    val recordDuration: Int = 0,
) : Serializable
