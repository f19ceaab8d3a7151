package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

/**
 * Server command about a system call to the interviewee: the match it belongs to, the caller's
 * uid, the server time it was sent at (seconds) and its action. An active one starts the call
 * (SystemCallTrigger), a cancelled one is posted on the event bus and ends the call screen of the
 * same match.
 */
data class SystemCallCmd(
    @SerializedName("match_id")
    val matchId: String? = null,
    val uid: String? = null,
    @SerializedName("serv_time")
    val servTime: Long = 0L,
    val action: String? = null,
    @SerializedName("is_active")
    val isActive: Boolean = false,
    @SerializedName("is_cancel")
    val isCancel: Boolean = false
) : NotificationCmd()
