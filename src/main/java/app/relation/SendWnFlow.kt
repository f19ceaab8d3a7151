/*
 * Sends a TargetUid through the Transport and emits the answer as a single
 * WireResponse<UserFollowRelationResponse> from a cold Flow, once per collection. The call
 * suspends until the transport's resume callback either delivers a decoded body or passes a
 * NetException and the continuation to ErrorDispatcher. Only the outgoing request is logged and
 * registered with ProtoRegistry, and only in debug mode. Success, failure and cancellation produce
 * no log lines here, and cancellation simply cancels the transport job.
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
fun sendWnFlow(
    client: PublishClient,
    message: TargetUid,
    options: RequestOptions? = null,
    type: Int,
    startTime: Long? = null,
    endTime: CallOptions? = null,
    traceId: String? = null
): Flow<WireResponse<UserFollowRelationResponse>> = flow {
    // Nothing is sent before collection, and every collection triggers a new request.
    val response = suspendCancellableCoroutine<WireResponse<UserFollowRelationResponse>> { continuation ->
        if (DebugFlags.enabled) {
            RpcLog.logInfo(
                StringDecoder.decode("Reaoilnt"),
                StringDecoder.decode("Goaq lisseuUltF toenreRl:deweroet") + message
            )
            // The adapters are keyed by the same decoded path used for the send, and only while
            // debugging.
            ProtoRegistry.register(
                client.appId,
                StringDecoder.decode("R.FlaUwetRtrieaGteloonoslnolie"),
                TargetUid.ADAPTER,
                UserFollowRelationResponse.ADAPTER
            )
        }

        // The Transport is resolved at collection time rather than held by the function.
        val transport = ServiceLocator.get(Transport::class.java)
        // A null options argument falls back to client.route. The job is retained so that
        // cancellation can abort the request.
        val job = transport.send(
            baseUrl = client.baseUrl,
            region = client.region,
            options = options ?: client.route,
            wireAppId = client.appId,
            path = StringDecoder.decode("R.FlaUwetRtrieaGteloonoslnolie"),
            reqType = type,
            payload = message.encode(),
            startTime = startTime,
            endTime = endTime,
            traceId = traceId,
            resume = resume@{ apiResponse ->
                if (apiResponse.isSuccessful) {
                    val body = apiResponse.body
                    val decoded = if (body != null) {
                        // A parse failure surfaces as an exception to the collector, and the early
                        // return prevents a second resume.
                        try {
                            UserFollowRelationResponse.ADAPTER.decode(body)
                        } catch (e: Exception) {
                            continuation.resumeWithException(e)
                            return@resume
                        }
                    } else {
                        // An absent body on success is not an error; it is replaced by the default
                        // below.
                        null
                    }
                    // A successful but empty reply yields data = UserFollowRelationResponse()
                    // along with the reply's headers and timings.
                    val result = WireResponse(
                        data = decoded ?: UserFollowRelationResponse(),
                        headers = apiResponse.headers,
                        startTime = apiResponse.startTime,
                        endTime = apiResponse.endTime
                    )
                    continuation.resume(result)
                } else {
                    // The failed reply's fields, including the raw body, are wrapped in a
                    // NetException. Completing the continuation is left to ErrorDispatcher, and no
                    // error is logged on this path.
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
        // This handler is installed after send returns, so job is set; it cancels the job without
        // a cause and logs nothing.
        continuation.invokeOnCancellation {
            job.cancel(null)
        }
    }
    emit(response)
}
