package app.relation

import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.service.ServiceLocator
import com.prirerex.lib.wire.publish.NetException
import com.squareup.wire.ProtoAdapter
import errors.ErrorDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import rpc.ProtoRegistry
import rpc.WireResponse
import transport.api.Transport
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// The request flows of PublishClient's calls that the tree gives no send function for. Each sends
// its request through the Transport and emits the one decoded response, the same way the package's
// send*Flow functions do. The RPC path of each is the client method's own name — it is NOT
// from the tree (the tree names no path for these calls); nothing here reaches a backend.

@Suppress("FunctionName")
fun PublishRequestFlow(
    request: UserRelationStatus, publisher: PublishClient, options: RequestOptions?, serviceId: Int,
    requestId: Long?, callOptions: CallOptions?, traceId: String?,
): suspend FlowCollector<WireResponse<UserRelationInfoList>>.() -> Unit = relationCall(
    publisher, "publishUsersChange", request.encode(), UserRelationStatus.ADAPTER, UserRelationInfoList.ADAPTER,
    { UserRelationInfoList() }, options, serviceId, requestId, callOptions, traceId,
)

@Suppress("FunctionName")
fun RequestFlow(
    request: TargetUidRequest2, publisher: PublishClient, options: RequestOptions?, serviceId: Int,
    requestId: Long?, callOptions: CallOptions?, traceId: String?,
): suspend FlowCollector<WireResponse<IntimacyImRewardResponse>>.() -> Unit = relationCall(
    publisher, "fetchReportInfo", request.encode(), TargetUidRequest2.ADAPTER, IntimacyImRewardResponse.ADAPTER,
    { IntimacyImRewardResponse() }, options, serviceId, requestId, callOptions, traceId,
)

@Suppress("FunctionName")
fun ListFlow(
    request: IntimacyRequest, publisher: PublishClient, options: RequestOptions?, serviceId: Int,
    requestId: Long?, callOptions: CallOptions?, traceId: String?,
): suspend FlowCollector<WireResponse<EmptyMessage>>.() -> Unit = relationCall(
    publisher, "subscribeIntimacyTiers", request.encode(), IntimacyRequest.ADAPTER, EmptyMessage.ADAPTER,
    { EmptyMessage() }, options, serviceId, requestId, callOptions, traceId,
)

@Suppress("FunctionName")
fun StreamFlow(
    request: IntimacyRequest2, publisher: PublishClient, options: RequestOptions?, serviceId: Int,
    requestId: Long?, callOptions: CallOptions?, traceId: String?,
): suspend FlowCollector<WireResponse<IntimacyInfo>>.() -> Unit = relationCall(
    publisher, "dispatchDeviceTicket", request.encode(), IntimacyRequest2.ADAPTER, IntimacyInfo.ADAPTER,
    { IntimacyInfo() }, options, serviceId, requestId, callOptions, traceId,
)

@Suppress("FunctionName")
fun UnsubscribeRequestFlow(
    request: TokenRequest2, publisher: PublishClient, options: RequestOptions?, serviceId: Int,
    requestId: Long?, callOptions: CallOptions?, traceId: String?,
): suspend FlowCollector<WireResponse<EmptyMessage2>>.() -> Unit = relationCall(
    publisher, "syncProfileState", request.encode(), TokenRequest2.ADAPTER, EmptyMessage2.ADAPTER,
    { EmptyMessage2() }, options, serviceId, requestId, callOptions, traceId,
)

@Suppress("FunctionName")
fun SubscribeRequestFlow(
    request: TokenRequest3, publisher: PublishClient, options: RequestOptions?, serviceId: Int,
    requestId: Long?, callOptions: CallOptions?, traceId: String?,
): suspend FlowCollector<WireResponse<EmptyMessage3>>.() -> Unit = relationCall(
    publisher, "streamIntimacyCount", request.encode(), TokenRequest3.ADAPTER, EmptyMessage3.ADAPTER,
    { EmptyMessage3() }, options, serviceId, requestId, callOptions, traceId,
)

/** One unary call: send [payload] on [path], emit the decoded response (the default message for an empty body). */
private fun <Resp : Any> relationCall(
    client: PublishClient,
    path: String,
    payload: ByteArray,
    requestAdapter: ProtoAdapter<*>,
    responseAdapter: ProtoAdapter<Resp>,
    empty: () -> Resp,
    options: RequestOptions?,
    type: Int,
    startTime: Long?,
    endTime: CallOptions?,
    traceId: String?,
): suspend FlowCollector<WireResponse<Resp>>.() -> Unit = {
    val response = suspendCancellableCoroutine<WireResponse<Resp>> { continuation ->
        if (DebugFlags.enabled) {
            ProtoRegistry.register(client.appId, path, requestAdapter, responseAdapter)
        }
        val transport = ServiceLocator.get(Transport::class.java)
        // A null options falls back to client.route, as in the send*Flow functions.
        val job = transport.send(
            baseUrl = client.baseUrl,
            region = client.region,
            options = options ?: client.route,
            wireAppId = client.appId,
            path = path,
            reqType = type,
            payload = payload,
            startTime = startTime,
            endTime = endTime,
            traceId = traceId,
            resume = resume@{ apiResponse ->
                if (apiResponse.isSuccessful) {
                    val body = apiResponse.body
                    val decoded = try {
                        if (body != null) responseAdapter.decode(body) else null
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                        return@resume
                    }
                    continuation.resume(
                        WireResponse(decoded ?: empty(), apiResponse.headers, apiResponse.startTime, apiResponse.endTime)
                    )
                } else {
                    RpcLog.logError(client.appId, path + ": " + apiResponse)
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
        continuation.invokeOnCancellation { job.cancel(null) }
    }
    emit(response)
}
