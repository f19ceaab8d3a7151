package com.prirerex.lite.vibe.app.lib_commons.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A live anchor's earning tasks for the room's task panel. */
data class LiveAnchorEarnTaskInfo(
    @SerializedName("list")
    val list: List<LiveEarnTaskInfo>? = null,
) : Serializable
