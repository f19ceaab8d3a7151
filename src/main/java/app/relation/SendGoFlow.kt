/*
 * Turns one callback-based Transport request into a cold Flow that emits a single
 * WireResponse<CloseFriendList> each time it is collected. Collection suspends in
 * suspendCancellableCoroutine, sends the encoded TargetUidMessage, and waits for the transport's
 * resume callback. That callback either resumes the continuation with the decoded body or passes a
 * NetException and the continuation to ErrorDispatcher. While DebugFlags.enabled is set, the
 * request and response are logged and the adapter pair is registered in ProtoRegistry. Cancelling
 * the collector runs the invokeOnCancellation handler, which stops the transport job.
 */
package app.relation

import app.api2.CallOptions
import app.api2.RequestOptions
import com.prirerex.lib.wire.publish.NetException
import errors.ErrorDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import rpc.ProtoRegistry
import rpc.WireResponse
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import transport.api.Transport
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Sends [message] through the [Transport] and emits the decoded response once it arrives.
 * Cancelling the collector cancels the underlying request.
 */
fun sendGoFlow(
    client: PublishClient,
    message: TargetUidMessage,
    options: RequestOptions? = null,
    type: Int,
    startTime: Long? = null,
    endTime: CallOptions? = null,
    traceId: String? = null
): Flow<WireResponse<CloseFriendList>> = flow {
    // Because the send happens inside the flow builder, nothing goes out until collection starts,
    // and every new collection sends a fresh request.
    val response = suspendCancellableCoroutine<WireResponse<CloseFriendList>> { continuation ->
        if (DebugFlags.enabled) {
            RpcLog.logInfo(
                StringDecoder.decode("Reaoilnt"),
                StringDecoder.decode("Le eldtor isFer:sCiuqdtneses") + message
            )
            // The registration key is the same decoded path string that transport.send receives
            // below, so the adapters are filed under the path the request actually uses; it runs
            // only in debug mode.
            ProtoRegistry.register(
                client.appId,
                StringDecoder.decode("R.ssLFaCdsntlenteieooliri"),
                TargetUidMessage.ADAPTER,
                CloseFriendList.ADAPTER
            )
        }

        // The Transport is looked up again on every collection instead of being captured once.
        val transport = ServiceLocator.get(Transport::class.java)
        // An explicit options argument takes precedence over client.route; type, timing and trace
        // values pass through unchanged. The returned job is kept only for the cancellation
        // handler.
        val job = transport.send(
            baseUrl = client.baseUrl,
            region = client.region,
            options = options ?: client.route,
            wireAppId = client.appId,
            path = StringDecoder.decode("R.ssLFaCdsntlenteieooliri"),
            reqType = type,
            payload = message.encode(),
            startTime = startTime,
            endTime = endTime,
            traceId = traceId,
            resume = resume@{ apiResponse ->
                if (apiResponse.isSuccessful) {
                    val body = apiResponse.body
                    val decoded = if (body != null) {
                        // A decode failure resumes the continuation with the exception and returns
                        // from the callback early, so no result is built and no success log is
                        // written.
                        try {
                            CloseFriendList.ADAPTER.decode(body)
                        } catch (e: Exception) {
                            continuation.resumeWithException(e)
                            return@resume
                        }
                    } else {
                        // A successful response without a body is not treated as an error.
                        null
                    }
                    // For example, a successful reply with a null body yields data =
                    // CloseFriendList() while still carrying the reply's headers and timings.
                    val result = WireResponse(
                        data = decoded ?: CloseFriendList(),
                        headers = apiResponse.headers,
                        startTime = apiResponse.startTime,
                        endTime = apiResponse.endTime
                    )
                    continuation.resume(result)
                    if (DebugFlags.enabled) {
                        RpcLog.logInfo(
                            StringDecoder.decode("Reaoilnt"),
                            StringDecoder.decode("Le eos:FstdinsesspeirnlCor ") + decoded
                        )
                    }
                } else {
                    // Failures are logged even when DebugFlags is off, unlike the request and
                    // success logs.
                    RpcLog.logError(
                        StringDecoder.decode("Reaoilnt"),
                        StringDecoder.decode("Le eos:FstdinsesspeirnlCor ") + apiResponse
                    )
                    // Every error field of the failed response is copied into the NetException,
                    // including the raw body and endTime. The continuation is handed over as well,
                    // so completing it is up to ErrorDispatcher.
                    ErrorDispatcher.dispatch(
                        NetException(
                            apiResponse.statusCode,
                            apiResponse.message,
                            apiResponse.errorCode,
                            apiResponse.url,
                            apiResponse.headers,
                            apiResponse.body,
                            apiResponse.endTime
                        ),
                        continuation
                    )
                }
            }
        )
        // This is registered only after send has returned, so job is already assigned when the
        // handler runs; it logs a warning and then cancels the job with a null cause.
        continuation.invokeOnCancellation {
            RpcLog.logWarn(
                StringDecoder.decode("Reaoilnt"),
                StringDecoder.decode("Le cCnatdessswiaoneFdelic rls")
            )
            job.cancel(null)
        }
    }
    emit(response)
}
