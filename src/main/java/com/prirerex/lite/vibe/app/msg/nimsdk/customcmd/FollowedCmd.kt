package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

/**
 * 关注消息
 */
data class FollowedCmd(
    val uid: String, val target_uid: String, val event_type: String
) : NotificationCmd()
