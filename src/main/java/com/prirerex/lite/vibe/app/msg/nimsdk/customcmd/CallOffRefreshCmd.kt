package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/**
 * Server notice that the call rebate on offer changed: the rebate in minutes (0 when there is
 * none). It is posted on the event bus, and the call buttons and call screens show or hide their
 * rebate marks from it.
 */
data class CallOffRefreshCmd(
    @SerializedName("rebate_minute")
    val rebateMinute: Int = 0
) : NotificationCmd()
