package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

/**
 * 最后一分钟指引支付订单
 */
data class LastMinuteGuidePayCmd(
    val mark: Int,
    val sec: Int
) : NotificationCmd()
