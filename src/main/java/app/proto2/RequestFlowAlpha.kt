/*
 * Sends one RoomThemeInfo request through the Transport service and emits the decoded PageTitles
 * response to a flow collector. collect suspends until RequestFlowAlphaCallback resumes it with
 * the reply. RequestFlowAlphaCancel cancels the transport call if the coroutine is cancelled
 * first. When DebugFlags is enabled, the request is logged and both adapters are registered under
 * the session id.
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

class RequestFlowAlpha(private val request: RoomThemeInfo, private val source: PublishFlowSource, private val routeOverride: RequestOptions?, private val callType: Int, private val timeout: Long?, private val callOptions: CallOptions?, private val label: String?) {
    // Bridges the callback-based transport request into a single emitted response
    suspend fun collect(collector: FlowCollector<WireResponse<PageTitles>>) {
        val msg = suspendCancellableCoroutine<WireResponse<PageTitles>> { cont ->
            val reqMsg = request
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("PoetRmvioar"), StringDecoder.decode("Gmeq eisetuRltm tsetoein:dcTerdeL") + reqMsg)
                ProtoRegistry.register(source.sessionId, StringDecoder.decode("PoeTtoolativReReimrmetemsitGdn.Lc"), RoomThemeInfo.ADAPTER, PageTitles.ADAPTER)
            }
            // A non-null routeOverride takes precedence over source.routeInfo, and the other
            // constructor values are passed through unchanged.
            val call = ServiceLocator.get(Transport::class.java).createRequestWithDefaults(source.serviceName, source.methodName, routeOverride ?: source.routeInfo, source.sessionId, StringDecoder.decode("PoeTtoolativReReimrmetemsitGdn.Lc"), callType, reqMsg.encode(), timeout = timeout, callOptions = callOptions, sourceTag = label, callback = RequestFlowAlphaCallback(cont))
            cont.invokeOnCancellation(RequestFlowAlphaCancel(call))
        }
        // Reached only after a successful resume; cancellation makes the suspension throw
        // CancellationException instead, so nothing is emitted.
        collector.emit(msg)
    }
}
