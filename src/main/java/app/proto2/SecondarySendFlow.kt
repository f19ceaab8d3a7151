/*
 * Sends one PrivateRoomInfo3 request through the Transport service and emits its single
 * PrivateRoomInfoResponse to a Flow collector. invoke suspends on a cancellable continuation.
 * SecondaryResponseCallback resumes it once the transport replies, and SecondaryCancelHandler
 * cancels the call if the coroutine is cancelled before that. Emission to the collector happens
 * only after resumption.
 */
package app.proto2

import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import rpc.ProtoRegistry
import rpc.WireResponse
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport

/**
 * 发送请求，并将响应发射给 Flow 收集器。
 */
class SecondarySendFlow(
    private val message: PrivateRoomInfo3,
    private val source: PublishFlowSource,
    private val requestOptions: RequestOptions?,
    private val timeout: Int,
    private val deadline: Long?,
    private val callOptions: CallOptions?,
    private val extra: String?,
) {
    suspend operator fun invoke(collector: FlowCollector<WireResponse<PrivateRoomInfoResponse>>) {
        val callResponse = suspendCancellableCoroutine {
                sessionContinuation: CancellableContinuation<WireResponse<PrivateRoomInfoResponse>> ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("PoetRmvioar"), StringDecoder.decode("Uoe:oqpntReesI rftam deodu") + message)
                ProtoRegistry.register(
                    source.sessionId,
                    StringDecoder.decode("PotfRer.meotomoaUavodnIpiR"),
                    PrivateRoomInfo3.ADAPTER,
                    PrivateRoomInfoResponse.ADAPTER,
                )
            }
            // requestOptions, if non-null, takes precedence over the source's routeInfo. Encoding
            // the message is an argument, so an encoding failure is thrown before
            // createRequestWithDefaults is called.
            val call = ServiceLocator.get<Transport>().createRequestWithDefaults(
                serviceName = source.serviceName,
                methodName = source.methodName,
                routeInfo = requestOptions ?: source.routeInfo,
                sessionId = source.sessionId,
                requestType = StringDecoder.decode("PotfRer.meotomoaUavodnIpiR"),
                retryCount = timeout,
                requestData = message.encode(),
                deadlineAt = deadline,
                callOptions = callOptions,
                remark = extra,
                callback = SecondaryResponseCallback(sessionContinuation),
            )
            // Ties coroutine cancellation to the created call, so abandoning the wait also cancels
            // the call.
            sessionContinuation.invokeOnCancellation(SecondaryCancelHandler(call))
        }
        collector.emit(callResponse)
    }
}
