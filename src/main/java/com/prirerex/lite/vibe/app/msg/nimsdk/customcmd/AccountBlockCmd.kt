/*
 * Carries the msg text of an account-block notification, which Gson maps from the JSON key msg.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Description：账号被封
 */
data class AccountBlockCmd(@SerializedName("msg") val msg: String) : NotificationCmd() {
    override fun toString(): String {

        return "${StringDecoder.decode("Almndu(B=Cooctkgsccm")}$msg)"
    }

}
