/*
 * Sends one GammaRequest through the Transport service and emits the decoded EmptyMessage2
 * response to a flow collector. collect suspends until RequestFlowGammaCallback resumes it.
 * RequestFlowGammaCancel stops the transport call if the coroutine is cancelled first. When
 * DebugFlags is enabled, the request is logged and both adapters are registered.
 */
package app.proto2

import app.api2.CallOptions
import app.api2.RequestOptions
import app.service.ServiceLocator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import rpc.ProtoRegistry
import rpc.WireResponse
import StringDecoder.StringDecoder
import transport.api.Transport

class RequestFlowGamma(private val request: GammaRequest, private val source: PublishFlowSource, private val routeOverride: RequestOptions?, private val callType: Int, private val timeout: Long?, private val callOptions: CallOptions?, private val label: String?) {
    // Bridges the callback-based transport request into a single emitted response
    suspend fun collect(collector: FlowCollector<WireResponse<EmptyMessage2>>) {
        val msg = suspendCancellableCoroutine<WireResponse<EmptyMessage2>> { cont ->
            val reqMsg = request
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("PoetRmvioar"), StringDecoder.decode("Hnuenmr:G  euetdllqadsseeeuFtRa") + reqMsg)
                ProtoRegistry.register(source.sessionId, StringDecoder.decode("Polei.nloutHmtFveaamuRdnGsReear"), GammaRequest.ADAPTER, EmptyMessage2.ADAPTER)
            }
            // The returned Job is kept only so the cancellation handler below can stop it. A
            // non-null routeOverride replaces source.routeInfo.
            val call = ServiceLocator.get(Transport::class.java).createRequestWithDefaults(source.serviceName, source.methodName, routeOverride ?: source.routeInfo, source.sessionId, StringDecoder.decode("Polei.nloutHmtFveaamuRdnGsReear"), callType, reqMsg.encode(), timeout = timeout, callOptions = callOptions, sourceTag = label, callback = RequestFlowGammaCallback(cont))
            cont.invokeOnCancellation(RequestFlowGammaCancel(call))
        }
        // Not reached when the coroutine is cancelled first, since the suspension throws
        // CancellationException.
        collector.emit(msg)
    }
}
