/*
 * Handles the show event of a call dialog. For calls whose process is not "v2" it first records
 * call stats, then stamps the shared show time. It then builds an analytics event with the
 * channel, user, call tag and session count and reports it.
 */
package app.live.room3

import android.content.DialogInterface
import app.analytics4.EventBuilder
import app.dispatch2.ImageCaptureUtils as EventParamHelper
import app.livecall.TextBuilders as CallTagHelper
import app.calltask.CallStats
import call.model.CallKey
import StringDecoder.StringDecoder
import log.api.Analytics as EventReporter
import kotlin.jvm.internal.Ref

class CallShowListener(
    val callKey: CallKey,
    val showTime: Ref.LongRef,
    val controller: CallController,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {

        // Only a newProcess equal to exactly "v2" skips CallStats, so null or any other value
        // still records.
        val isV2 = callKey.callData.newProcess == "v2"
        val extraInfo = callKey.extraInfo
        val user = callKey.user
        val callData = callKey.callData
        if (!isV2) {
            CallStats.record(callData.channelId ?: StringDecoder.decode(""), user.uid, extraInfo.callTagId ?: StringDecoder.decode(""))
        }
        // Writes into the caller's Ref, so any code holding the same LongRef reads this show
        // timestamp.
        showTime.element = System.currentTimeMillis()
        val event = EventBuilder(StringDecoder.decode("c_unl_awhepllegcnaa_"))
        event.putParam(StringDecoder.decode("chat_id"), callData.channelId)
        event.putParam(StringDecoder.decode("tiudrtea_g"), user.uid)
        // The param key is whatever putAndGetLocalized returns. Its third argument is the result
        // of sendCallTag, which also receives the event, so both helpers run before the session
        // count is added.
        event.putParam(
            EventParamHelper.putAndGetLocalized(
                "treu",
                event,
                CallTagHelper.sendCallTag(extraInfo, event, StringDecoder.decode("c_atgdlli_a"), "iiocmgi_nns"),
                "ispni_gk"
            ),
            controller.sessionCount.toString()
        )
        EventReporter.report(event, false, 3)
    }
}
