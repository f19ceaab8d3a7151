/*
 * Sends a fixed-name analytics event with the user id, content and contact. Then, if both times
 * are set, it launches a TimeRangeReportTask on the IO dispatcher.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import log.api.Analytics
import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import app.analytics4.EventChain as ParamHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UploadFeedbackAction(
    private val userId: String,
    private val content: String,
    private val contact: String,
    private val scope: CoroutineScope,
    private val startTime: Long?,
    private val endTime: Long?
) : () -> Unit {
    override fun invoke() {
        val eventName = StringDecoder.decode("reveebrom_mme")
        val event = EventBuilder(StringDecoder.decode("reveebrom_mme"))
        // The event name is also passed as the channel value to ParamHelper.putString, and its
        // result keys userId.
        event.putParam(ParamHelper.putString("et_netcnoavi", event, eventName, "frmo"), userId)
        event.putParam(StringDecoder.decode("grui_odp"), content)
        event.putParam(StringDecoder.decode("rmoeede_bmemvr"), contact)
        Analytics.EventDispatcher.dispatch(event, false, 3)
        val start = startTime
        // A null startTime or endTime skips the background task; the event is dispatched either
        // way.
        if (start != null) {
            val end = endTime
            if (end != null) {
                scope.launch(Dispatchers.IO, block = TimeRangeReportTask(start, end, null))
            }
        }
    }
}
