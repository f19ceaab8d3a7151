package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Which live-room features are open in this version: the chat limit, the feature switches and whether real lives show. */
data class PartOpenInfo(
    @SerializedName("version")
    val version: String? = null,

    @SerializedName("chat_count")
    val chatCount: Int = 0,

    @SerializedName("show_real_live")
    val showRealLive: Boolean = false,

    @SerializedName("live_func_ctrl")
    val liveFuncCtrl: LiveFuncCtrl? = null,
) : Serializable
