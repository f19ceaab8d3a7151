/*
 * Wraps a moment notification, attachment kind 13, whose JSON payload holds one key per
 * MessageData field. parsePayload reads all thirteen keys into a new MessageData, buildPayload
 * writes the same keys back with putValue, and getSummary builds preview text from the stored
 * data. Until a non-null payload is parsed, data stays null and the summary and payload fall back
 * to empty results.
 */
package app.chat.attachment

import StringDecoder.StringDecoder as StringDecoder2
import app.core4.AppResources
import com.prirerex.lite.vibe.app.R
import json.JsonObject

class MomentAttachment : BaseAttachment(13) {
    companion object {
        /**
         * Values compared against data.type; within this class only MOMENT_TYPE_COMMENT changes
         * the summary.
         */
        const val MOMENT_TYPE_COMMENT = "moment_comment"
        const val MOMENT_TYPE_AUDIT = "moment_audit"
        const val MOMENT_TYPE_TASK = "moment_task"
    }
    var data: MessageData? = null
        private set

    override fun parsePayload(payload: JsonObject?) {
        // A null payload keeps the previous data rather than clearing it.
        if(payload == null) return
        // Arguments are positional, so they must match MessageData's constructor order; swapping
        // two same-typed parameters there would silently move values between fields.
        data = MessageData(
            payload.getStringValue(StringDecoder2.decode("tyep")),
            payload.getStringValue(StringDecoder2.decode("aiudtnoc_i")),
            payload.getStringValue(StringDecoder2.decode("atnitouep_cy")),
            payload.getStringValue(StringDecoder2.decode("aitn_iemcnkcoan")),
            payload.getIntValue(StringDecoder2.decode("aalstl_ievcn_hoec")),
            payload.getIntValue(StringDecoder2.decode("apv_esliocl_eiceten")),
            payload.getLongValue(StringDecoder2.decode("ci_dmneotm")),
            payload.getLongValue(StringDecoder2.decode("mdoe_tmin")),
            payload.getStringValue(StringDecoder2.decode("me_tttemxno")),
            payload.getStringValue(StringDecoder2.decode("mierc_tpumo_nl")),
            payload.getStringValue(StringDecoder2.decode("tltei")),
            payload.getStringValue(StringDecoder2.decode("content")),
            payload.getStringValue(StringDecoder2.decode("jupruml_")),
        )
    }

    override fun getSummary(): String? {
        // Example: a comment with sender S and content C gives "S " followed by the formatted
        // resource text for C. A null sender is printed as "null" by the string template.
        if(data?.type == MOMENT_TYPE_COMMENT){
            val moment = AppResources.getFormattedString(R.string.qmx,data?.content ?: StringDecoder2.decode(""))
            return "${data?.sender} $moment"
        }
        return data?.content ?: StringDecoder2.decode("")
    }

    override fun buildPayload(): JsonObject? {
        // With no data an empty object is returned, not null, even though the return type allows
        // null.
        val data = this.data ?: return JsonObject()
        return JsonObject().apply {
            putValue(data.type,StringDecoder2.decode("tyep"))
            putValue(data.contentId,StringDecoder2.decode("aiudtnoc_i"))
            putValue(data.title,StringDecoder2.decode("atnitouep_cy"))
            putValue(data.sender,StringDecoder2.decode("aitn_iemcnkcoan"))
            putValue(data.count,StringDecoder2.decode("aalstl_ievcn_hoec"))
            putValue(data.level,StringDecoder2.decode("apv_esliocl_eiceten"))
            putValue(data.duration,StringDecoder2.decode("mdoe_tmin"))
            putValue(data.time,StringDecoder2.decode("ci_dmneotm"))
            putValue(data.text,StringDecoder2.decode("me_tttemxno"))
            putValue(data.hint,StringDecoder2.decode("mierc_tpumo_nl"))
            putValue(data.label,StringDecoder2.decode("tltei"))
            putValue(data.content,StringDecoder2.decode("content"))
            putValue(data.extra,StringDecoder2.decode("jupruml_"))
        }
    }
}
