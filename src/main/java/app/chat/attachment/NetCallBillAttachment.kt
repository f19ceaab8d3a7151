/*
 * Holds a call bill attached to a message: a call duration and an optional ext text. parsePayload
 * reads both from JSON, buildPayload writes them back, and getSummary returns bracketed resource
 * text looked up through the App.instance context.
 */
package app.chat.attachment

import StringDecoder.StringDecoder as StringDecoder2
import android.content.Context
import app.context5.AppContextHolder2.App
import com.prirerex.lite.vibe.app.R
import com.netease.nimlib.sdk.msg.constant.NotificationType
import json.JsonObject
import kotlin.jvm.internal.FileHelper

class NetCallBillAttachment : BaseAttachment(1) {
    companion object {
        const val KEY_STATE = "state_local"
        const val KEY_DURATION = "duration"
        const val KEY_EXT = "ext"
    }

    private var callDuration: Int = 0
    private var extMessage: String? = null

    override fun parsePayload(data: JsonObject?) {
        // With a null payload, callDuration becomes 0 and extMessage stays null.
        callDuration = data?.getIntValue(StringDecoder2.decode("duaoirnt")) ?: 0
        val stateCode = data?.getIntValue(StringDecoder2.decode("scl_oltaaet")) ?: NotificationType.NetCallBill.value
        extMessage = data?.getStringValue(StringDecoder2.decode("etx"))
    }

    override fun getSummary(): String {
        val context: Context? = App.instance
        // App.instance must be set before this is called, because the !! operator throws a
        // NullPointerException when it is null.
        return FileHelper.inBrackets(context!!.getString(R.string.qrt))
    }

    override fun buildPayload(): JsonObject {
        val object1 = JsonObject()
        // The duration is written on every call, including when it is 0.
        object1.put(StringDecoder2.decode("duaoirnt"), callDuration)
        // The ext key is written only when extMessage is neither null nor empty.
        if (!extMessage.isNullOrEmpty()) {
            object1.put(StringDecoder2.decode("etx"), extMessage)
        }
        return object1
    }
}
