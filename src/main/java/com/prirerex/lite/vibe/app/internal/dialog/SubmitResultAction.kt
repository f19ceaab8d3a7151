/*
 * Reports a submit outcome as an analytics event and, when both times are known, launches a
 * SubmitReportTask on the IO dispatcher. The incomplete flag chooses between two channel values
 * for the event and is passed to the task along with the callback.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import log.api.Analytics
import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import app.analytics4.EventChain as ParamHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SubmitResultAction(
    private val incomplete: Boolean,
    private val userId: String,
    private val token: String,
    private val sessionId: String,
    private val scope: CoroutineScope,
    private val startTime: Long?,
    private val endTime: Long?,
    private val onResult: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        val channel = if (incomplete) StringDecoder.decode("bna") else StringDecoder.decode("uabnn")
        val eventName = StringDecoder.decode("bebrnemam_")
        val event = EventBuilder(eventName)
        // The result of ParamHelper.putString, given the event and the channel, serves as the key
        // under which userId is stored.
        event.putParam(ParamHelper.putString("et_netcnoavi", event, channel, "frmo"), userId)
        event.putParam(StringDecoder.decode("grui_odp"), token)
        event.putParam(StringDecoder.decode("mdeb_rmie"), sessionId)
        Analytics.EventDispatcher.dispatch(event, false, 3)
        val incompleteFlag = incomplete
        val callback = onResult
        val start = startTime
        // Both startTime and endTime must be non-null. If either is null, only the event is sent
        // and onResult is not handed to any task.
        if (start != null) {
            val end = endTime
            if (end != null) {
                scope.launch(Dispatchers.IO, block = SubmitReportTask(start, incompleteFlag, end, callback, null))
            }
        }
    }
}
