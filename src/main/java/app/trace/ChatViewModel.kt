package app.trace

import StringDecoder.StringDecoder
import app.error.ApiResponse
import app.upload2.FeedbackUploader
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import net.dramenia.ApiServiceFactory
import net.dramenia.FeedbackApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * The trace plugin's content report (issue type 1538), run on the background dispatcher: submits
 * the content as an APM feedback entry through the tree's FeedbackApi (with the same arguments as
 * OomMonitorPlugin's report submission; the plugin's tag as the message) and resumes the plugin's waiting [result] with the
 * response. A failed call resumes it with a failed response, as OomMonitorPlugin does.
 * [completion] is the unused slot of the compiled lambda's constructor (the caller passes null).
 */
class ChatViewModel(
    private val result: CancellableContinuation<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val service: TraceService,
    private val content: String
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val send: suspend () -> Unit = {
        val response: ApiResponse<*> = try {
            val api = ApiServiceFactory.getService(FeedbackUploader.trimTrailingSlash()) as FeedbackApi
            api.submitFeedback(FeedbackUploader.getLogPath(), content, service.tag, null, StringDecoder.decode("-1"))
        } catch (e: Exception) {
            ApiResponse<Any?>().apply {
                message = e.message
                code = 0
                markFailed()
            }
        }
        if (result.isActive) {
            result.resume(response)
        }
    }

    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? =
        send.startCoroutineUninterceptedOrReturn(cont)
}
