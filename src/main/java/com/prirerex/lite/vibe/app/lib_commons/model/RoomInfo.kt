package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The room a call takes place in, named by its channel. */
data class RoomInfo(
    @SerializedName("channel_id")
    val channelId: String? = null,
) : Serializable
