package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The meet-match choices the server offers. */
data class MeetMatchData(
    @SerializedName("list")
    val list: List<MeetMatchTipData>? = null,
) : Serializable
