package app.proto2

import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.error.ErrorDispatcher
import app.locator.ServiceLocator
import com.prirerex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.aoG
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport
import transport.wire.ProtoRegistry
import transport.wire.WireResponse

/**
 * 以 Flow 形式发起 RPC 请求的数据源
 * 每次收集时发送一次请求，并发出解码后的响应；失败时以 NetException 结束
 */
class PublishFlowSource(
    @JvmField val serviceName: String,
    @JvmField val methodName: String,
    @JvmField val routeInfo: RequestOptions,
    @JvmField val sessionId: String
) {
    /**
     * 发送请求，并在 Flow 中发出解码后的响应
     */
    private suspend fun publishResponseFlow(
        bodyMsg: PrivateRoomCallRequest,
        route: RequestOptions?,
        method: Int,
        timeoutMs: Long?,
        options: CallOptions?,
        requestId: String?
    ): Flow<WireResponse<PrivateRoomCallInfoMessage>> = flow {
        // The flow is cold. Each collection sends a fresh request, waits for the single callback,
        // and then emits exactly one response.
        val response = suspendCancellableCoroutine<WireResponse<PrivateRoomCallInfoMessage>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(aoG.WF("PoetRmvioar"), aoG.WF("I easite urtitq:dene") + bodyMsg)
                // The adapters are registered under the same procName that is passed to
                // createRequest, and only while debug logging is on.
                ProtoRegistry.register(sessionId, aoG.WF("PoitiatReIovie.tamrn"), PrivateRoomCallRequest.ADAPTER, PrivateRoomCallInfoMessage.ADAPTER)
            }
            // The route argument replaces the routeInfo given at construction only when it is
            // non-null.
            val call = ServiceLocator.get(Transport::class.java).createRequest(
                serviceName,
                methodName,
                route ?: routeInfo,
                sessionId,
                procName = aoG.WF("PoitiatReIovie.tamrn"),
                method = method,
                payload = bodyMsg.encode(),
                timeoutMs = timeoutMs,
                callOptions = options,
                requestId = requestId,
                callback = { resp ->
                    if (resp.isSuccessful()) {
                        val result = resp.body?.let { PrivateRoomCallInfoMessage.ADAPTER.decode(it) }
                        // An absent body still resumes with a default PrivateRoomCallInfoMessage,
                        // so a successful call always emits a non-null message.
                        cont.resume(WireResponse(result ?: PrivateRoomCallInfoMessage(), resp.headers, resp.startTime, resp.endTime))
                        // This runs after resume, on the callback's thread, because resume only
                        // schedules the collector to continue.
                        if (DebugFlags.enabled) RpcLog.logInfo(aoG.WF("PoetRmvioar"), aoG.WF("IFr:eenGntpaon  aitueesmis") + result)
                    } else {
                        RpcLog.logError(aoG.WF("PoetRmvioar"), aoG.WF("IFr:eenGntpaon  aitueesmis") + resp)
                        // This branch does not resume cont itself. Completing it with the
                        // NetException is left to ErrorDispatcher, and until that happens the flow
                        // stays suspended.
                        ErrorDispatcher.dispatch(NetException(resp.statusCode, resp.message, resp.errorCode, resp.url, resp.headers, resp.body, resp.endTime), cont)
                    }
                }
            )
            // This is registered after createRequest so the handler can reach call. Cancelling the
            // collecting coroutine cancels the transport request, and if the coroutine is already
            // cancelled the handler runs at once.
            cont.invokeOnCancellation {
                RpcLog.logWarn(aoG.WF("PoetRmvioar"), aoG.WF("IFweaectadGnuane inc ltmaise"))
                call.cancel()
            }
        }
        // This is reached only when cont resumes with a value. If cont is resumed with an
        // exception, the flow ends here with that exception instead.
        emit(response)
    }

    /**
     * 发送请求，并在 Flow 中发出解码后的响应
     */
    private suspend fun publishRequestFlow(
        bodyMsg: GamePlayInfo,
        route: RequestOptions?,
        method: Int,
        timeoutMs: Long?,
        options: CallOptions?,
        requestId: String?
    ): Flow<WireResponse<RebateEmptyRequest>> = flow {
        // This follows the same send, decode and cancel steps as publishResponseFlow, here from
        // GamePlayInfo to RebateEmptyRequest.
        val response = suspendCancellableCoroutine<WireResponse<RebateEmptyRequest>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(aoG.WF("PoetRmvioar"), aoG.WF("IFrdt :uutenmiqeeeaGetaisn ") + bodyMsg)
                ProtoRegistry.register(sessionId, aoG.WF("PoiaetmoevirnitRGFI.antaume"), GamePlayInfo.ADAPTER, RebateEmptyRequest.ADAPTER)
            }
            val call = ServiceLocator.get(Transport::class.java).createRequest(
                serviceName,
                methodName,
                route ?: routeInfo,
                sessionId,
                procName = aoG.WF("PoiaetmoevirnitRGFI.antaume"),
                method = method,
                payload = bodyMsg.encode(),
                timeoutMs = timeoutMs,
                callOptions = options,
                requestId = requestId,
                callback = { resp ->
                    if (resp.isSuccessful()) {
                        val result = resp.body?.let { RebateEmptyRequest.ADAPTER.decode(it) }
                        // An absent body falls back to RebateEmptyRequest(), so success never
                        // emits null.
                        cont.resume(WireResponse(result ?: RebateEmptyRequest(), resp.headers, resp.startTime, resp.endTime))
                        if (DebugFlags.enabled) RpcLog.logInfo(aoG.WF("PoetRmvioar"), aoG.WF("IFr:eenGntpaon  aitueesmis") + result)
                    } else {
                        RpcLog.logError(aoG.WF("PoetRmvioar"), aoG.WF("IFr:eenGntpaon  aitueesmis") + resp)
                        ErrorDispatcher.dispatch(NetException(resp.statusCode, resp.message, resp.errorCode, resp.url, resp.headers, resp.body, resp.endTime), cont)
                    }
                }
            )
            // Cancelling the collector cancels the pending call.
            cont.invokeOnCancellation {
                RpcLog.logWarn(aoG.WF("PoetRmvioar"), aoG.WF("IFweaectadGnuane inc ltmaise"))
                call.cancel()
            }
        }
        emit(response)
    }

    /**
     * 发送请求，并在 Flow 中发出解码后的响应
     */
    private suspend fun syncPublishFlow(
        bodyMsg: UsedQuestionsRequest,
        route: RequestOptions?,
        method: Int,
        timeoutMs: Long?,
        options: CallOptions?,
        requestId: String?
    ): Flow<WireResponse<QuestionGroupList>> = flow {
        // This follows the same send, decode and cancel steps as publishResponseFlow, here from
        // UsedQuestionsRequest to QuestionGroupList.
        val response = suspendCancellableCoroutine<WireResponse<QuestionGroupList>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(aoG.WF("PoetRmvioar"), aoG.WF("Lrne:eGuss  ertotueQsiiprnitudeoWq") + bodyMsg)
                ProtoRegistry.register(sessionId, aoG.WF("PoWsuRiiiLup.evtGmoonsrQnetiroreat"), UsedQuestionsRequest.ADAPTER, QuestionGroupList.ADAPTER)
            }
            val call = ServiceLocator.get(Transport::class.java).createRequest(
                serviceName,
                methodName,
                route ?: routeInfo,
                sessionId,
                procName = aoG.WF("PoWsuRiiiLup.evtGmoonsrQnetiroreat"),
                method = method,
                payload = bodyMsg.encode(),
                timeoutMs = timeoutMs,
                callOptions = options,
                requestId = requestId,
                callback = { resp ->
                    if (resp.isSuccessful()) {
                        val result = resp.body?.let { QuestionGroupList.ADAPTER.decode(it) }
                        // An absent body falls back to QuestionGroupList(), so success never emits
                        // null.
                        cont.resume(WireResponse(result ?: QuestionGroupList(), resp.headers, resp.startTime, resp.endTime))
                        if (DebugFlags.enabled) RpcLog.logInfo(aoG.WF("PoetRmvioar"), aoG.WF("Lrne QroWistonepsoiunptu:eisr esG") + result)
                    } else {
                        RpcLog.logError(aoG.WF("PoetRmvioar"), aoG.WF("Lrne QroWistonepsoiunptu:eisr esG") + resp)
                        ErrorDispatcher.dispatch(NetException(resp.statusCode, resp.message, resp.errorCode, resp.url, resp.headers, resp.body, resp.endTime), cont)
                    }
                }
            )
            // Cancelling the collector cancels the pending call.
            cont.invokeOnCancellation {
                RpcLog.logWarn(aoG.WF("PoetRmvioar"), aoG.WF("LrnalnosduuceoeewtriGs Qn itpaiWcse"))
                call.cancel()
            }
        }
        emit(response)
    }

    /**
     * 发送请求，并在 Flow 中发出解码后的响应
     */
    private suspend fun pollPublishFlow(
        bodyMsg: PrivateRoomThemeInfo2,
        route: RequestOptions?,
        method: Int,
        timeoutMs: Long?,
        options: CallOptions?,
        requestId: String?
    ): Flow<WireResponse<RoomInfoListResponse>> = flow {
        // This follows the same send, decode and cancel steps as publishResponseFlow, here from
        // PrivateRoomThemeInfo2 to RoomInfoListResponse.
        val response = suspendCancellableCoroutine<WireResponse<RoomInfoListResponse>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(aoG.WF("PoetRmvioar"), aoG.WF("Luis :tqeedtser ") + bodyMsg)
                ProtoRegistry.register(sessionId, aoG.WF("Pormas.ReoiviLtt"), PrivateRoomThemeInfo2.ADAPTER, RoomInfoListResponse.ADAPTER)
            }
            val call = ServiceLocator.get(Transport::class.java).createRequest(
                serviceName,
                methodName,
                route ?: routeInfo,
                sessionId,
                procName = aoG.WF("Pormas.ReoiviLtt"),
                method = method,
                payload = bodyMsg.encode(),
                timeoutMs = timeoutMs,
                callOptions = options,
                requestId = requestId,
                callback = { resp ->
                    if (resp.isSuccessful()) {
                        val result = resp.body?.let { RoomInfoListResponse.ADAPTER.decode(it) }
                        // An absent body falls back to RoomInfoListResponse(), so success never
                        // emits null.
                        cont.resume(WireResponse(result ?: RoomInfoListResponse(), resp.headers, resp.startTime, resp.endTime))
                        if (DebugFlags.enabled) RpcLog.logInfo(aoG.WF("PoetRmvioar"), aoG.WF("Lpsset :irno es") + result)
                    } else {
                        RpcLog.logError(aoG.WF("PoetRmvioar"), aoG.WF("Lpsset :irno es") + resp)
                        ErrorDispatcher.dispatch(NetException(resp.statusCode, resp.message, resp.errorCode, resp.url, resp.headers, resp.body, resp.endTime), cont)
                    }
                }
            )
            // Cancelling the collector cancels the pending call.
            cont.invokeOnCancellation {
                RpcLog.logWarn(aoG.WF("PoetRmvioar"), aoG.WF("L dcscateliwna es"))
                call.cancel()
            }
        }
        emit(response)
    }

}
