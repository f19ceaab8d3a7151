/*
 * Holds one user's status as Gson reads it from JSON, with each snake_case key bound to a Kotlin
 * property through SerializedName.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LivePlayUrlEntity
import com.google.gson.annotations.SerializedName

/**
 * The online and busy flags arrive as nullable strings rather than booleans, and the live stream
 * fields stay null when the JSON omits them.
 */
data class UserStatus(
    val uid: String,
    @SerializedName("is_online") val isOnline: String?,
    @SerializedName("is_busy") val isBusy: String?,
    @SerializedName("greeting_status") val greetingStatus: Int = 0,
    @SerializedName("user_status") val userStatus: Int = 0,
    @SerializedName("live_play_url") val livePlayUrl: LivePlayUrlEntity? = null, //直播地址
    @SerializedName("live_channel_info") val liveChannelInfo: LiveChannelInfo? = null, //直播频道信息
    @SerializedName("show_free_card_tag") val showFreeCard: Boolean = false,
)
