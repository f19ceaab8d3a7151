package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The anchor's intimacy settings: how many replies a chat may wait for (ConfigFetcher stores it; 0 when absent). */
data class IntimacyAnchorConfig(
    @SerializedName("wait_reply_limit")
    val waitReplyLimit: Int = 0,
) : Serializable
