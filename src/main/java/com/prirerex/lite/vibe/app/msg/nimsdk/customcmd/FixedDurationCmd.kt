package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/**
 * 定时 定点
 */
data class FixedDurationCmd(
    @SerializedName("target_uid")
    val targetUid: String?,
    @SerializedName("agent_id")
    val agentId: String?,
    @SerializedName("duration_second")
    val duration: Int?,
    @SerializedName("channel_id")
    val channelId: String?
) : NotificationCmd()
