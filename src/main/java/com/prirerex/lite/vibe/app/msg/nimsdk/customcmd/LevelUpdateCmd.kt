package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

/**
 * 等级变化
 */
data class LevelUpdateCmd(
    val after_level: Int, val msg: String
) : NotificationCmd()
