package com.prirerex.lite.vibe.app.lib_commons.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether the anchor is currently banned from going live. */
data class PunishBanLiveInfo(
    @SerializedName("is_ban")
    val isBan: Boolean = false,
) : Serializable
