/*
 * Holds a call record attached to a chat message: its content text, duration and call status.
 * parsePayload fills these fields from a JSON payload, buildPayload writes them back into a new
 * JsonObject, and hasDuration and isRejected both derive the call's outcome from duration alone.
 */
package app.chat.attachment

import StringDecoder.StringDecoder as StringDecoder2
import app.dispatch2.ImageCaptureUtils
import app.core4.AppResources
import com.prirerex.lite.vibe.app.R
import json.JsonObject
import kotlin.jvm.internal.FileHelper

/**
 * Passes 16 as the type code to BaseAttachment's constructor.
 */
class CallAttachment : BaseAttachment(16) {
    companion object {
        private const val CONTENT = "content"
        private const val DURATION = "duration"
        private const val CALL_STATUS = "call_status"
    }
    private var callStatus = 0
    var content:String? = null
        private set
    private var duration = 0

    override fun parsePayload(`object`: JsonObject?) {
        // A null payload skips every assignment, so the fields keep their current values (null and
        // 0 on a new instance).
        `object`?.run {
            content = getStringValue(StringDecoder2.decode("content"))
            duration = getIntValue(StringDecoder2.decode("duaoirnt"))
            callStatus = getIntValue(StringDecoder2.decode("cttsasllu_a"))
        }

    }

    override fun getSummary(): String {
        // The summary ignores the parsed fields, so every call record gets the same bracketed
        // resource text.
        return FileHelper.inBrackets(AppResources.getString(R.string.qql))
    }

    override fun buildPayload() = JsonObject().apply {
        put(StringDecoder2.decode("content"),content)
        // The key that callStatus is stored under is whatever putIntAndGetKey returns after it is
        // given duration and this object.
        put(ImageCaptureUtils.putIntAndGetKey(duration,this,StringDecoder2.decode("duaoirnt"),"cttsasllu_a"),callStatus)
    }

    /**
     * Example: a duration of 0 or any negative value gives false, and 45 gives true.
     */
    fun hasDuration(): Boolean  = duration > 0

    /** True for a call that was never answered (turned down, cancelled or missed): it has no duration. */
    fun isRejected(): Boolean = !hasDuration()
}
