package app.analytics3

import api.gson.ServiceFactory
import app.api3.ContentApi
import app.core4.Logger
import kotlinx.coroutines.CoroutineScope
import StringDecoder.StringDecoder as StringDecoder2

/**
 * The report EventRecorder launches for one recorded event: the user, the event type, the channel
 * and how long it lasted go to the action report (ContentApi.analyseAction). A failed report is
 * logged and dropped; the event is not retried.
 */
fun ReportSubmitJob(
    userId: String,
    eventType: String,
    channelId: String,
    duration: Long
): suspend CoroutineScope.() -> Unit = {
    try {
        ServiceFactory.getService(ContentApi::class.java, true, true)
            .analyseAction(userId, eventType, channelId, duration)
    } catch (e: Exception) {
        Logger.e(StringDecoder2.decode("at rsthcaon"), e.toString())
    }
}
