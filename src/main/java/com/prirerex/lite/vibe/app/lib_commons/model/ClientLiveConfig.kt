package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Live-room statistics settings: how many reports a room sends at most. */
data class ClientLiveConfig(
    @SerializedName("counts")
    val counts: Int = 0,

    /** The durations a host can pick for turning a seat's mic off (the anchor config fetch stores them). */
    @SerializedName("mic_off_duration_list")
    val micOffDurationList: List<Int>? = null,
) : Serializable
