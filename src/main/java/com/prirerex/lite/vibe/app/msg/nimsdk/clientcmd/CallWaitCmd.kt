/*
 * Carries the nullable channel_id of a call-wait notification, which Gson fills from JSON.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.clientcmd

import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

/**
 * 呼叫等待 消息
 */
data class CallWaitCmd(@SerializedName("channel_id") val channelId: String?) :
    NotificationCmd() {
    /**
     * Prints a decoded prefix, then the id, then ')'; a null id shows as null.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("CCnlc=dd(lntWIlaiahaem")}$channelId)"
    }
}
