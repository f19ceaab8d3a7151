/*
 * Adapts five request kinds to Kotlin flows over one configured service route, session and default
 * request options. Every method returns a cold flow, so no network work starts until it is
 * collected. Message and account requests build a transport call inline and turn its one callback
 * into one emitted WireResponse, while stream, media and sync requests are handed to separate flow
 * classes that receive this source for its route data. Debug logging and adapter registration run
 * only while DebugFlags.enabled is set.
 */
package app.proto2

import app.api2.CallOptions
import app.api2.RequestOptions
import com.prirerex.lib.wire.publish.NetException
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import errors.ErrorDispatcher
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.service.ServiceLocator
import rpc.ProtoRegistry
import rpc.WireResponse
import transport.api.Transport
import app.proto2.PrimarySendFlow as MediaFlow
import app.proto2.SecondarySendFlow as SyncFlow
import app.proto2.PrivateRoomInfoResponse as RoomSyncMessage

/**
 * The four constructor values are fixed for the instance and shared by every flow it creates,
 * including the delegated ones, which get this object as a parameter.
 */
class PublishFlowSource(
    @JvmField val serviceName: String,
    @JvmField val methodName: String,
    @JvmField val routeInfo: RequestOptions,
    @JvmField val sessionId: String
) : LanguageAdapter {
    /**
     * Collecting the returned flow makes RequestFlowBeta collect into the same collector, so that
     * class decides how many responses are emitted.
     */
    override fun openStreamFlow(request: RoomCallStatus, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<CallHeartbeat>> =
        flow { RequestFlowBeta(request, this@PublishFlowSource, options, requestType, timeoutMs, callOptions, tag).collect(this) }

    /**
     * Emits exactly one value and then completes, or fails with the exception the continuation is
     * resumed with.
     */
    override fun openMessageFlow(request: TargetUidMessage, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<PriceSchedule>> = flow {
        // The coroutine stays suspended until the transport callback resumes the continuation or
        // the collector is cancelled.
        emit(suspendCancellableCoroutine { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("Eq uttrr:dn seyee") + request)
                // Registers the request and response adapters under the session, but only in debug
                // mode.
                ProtoRegistry.register(sessionId, StringDecoder.StringDecoder.decode("PoyoiEevrtrt.manR"), TargetUidMessage.ADAPTER, PriceSchedule.ADAPTER)
            }
            // The transport is looked up again on each collection rather than held by the
            // instance.
            val transport = ServiceLocator.get(Transport::class.java)
            // Per-call options replace routeInfo as a whole when they are non-null, so a caller
            // passing empty options gets no route defaults.
            val call = transport.createRequestWithDefaults(
                service = this@PublishFlowSource.serviceName,
                method = this@PublishFlowSource.methodName,
                defaultOptions = options ?: routeInfo,
                sessionId = sessionId,
                serviceMethod = StringDecoder.StringDecoder.decode("PoyoiEevrtrt.manR"),
                httpMethod = requestType,
                body = request.encode(),
                timeoutMs = timeoutMs,
                callOptions = callOptions,
                tag = tag
            ) { response ->
                if (response.isSuccessful()) {
                    // A missing body is not an error here: the null result later becomes an empty
                    // PriceSchedule.
                    val result : PriceSchedule? = try {
                        response.body?.let { PriceSchedule.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        // A decode failure fails the flow with the decoder's own exception, not a
                        // NetException.
                        continuation.resumeWithException(e)
                        // The early return keeps the continuation from being resumed a second time
                        // below, which would throw IllegalStateException.
                        return@createRequestWithDefaults
                    }
                    // The success value is never null, and the response timing is carried along so
                    // the caller can measure latency.
                    continuation.resume(
                        WireResponse(
                            result ?: PriceSchedule(),
                            response.headers,
                            response.startTime,
                            response.endTime
                        )
                    )
                    // Logging happens after resume, so it may run while the collector has already
                    // received the value.
                    if (DebugFlags.enabled) RpcLog.logInfo(
                        StringDecoder.StringDecoder.decode("PoetRmvioar"),
                        StringDecoder.StringDecoder.decode("Esnoy:nerperts  ") + result
                    )
                } else {
                    RpcLog.logError(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("Esnoy:nerperts  ") + response)
                    // On this path the lambda does not resume the continuation itself; it passes
                    // it on, so whether and how the flow fails depends on ErrorDispatcher.
                    ErrorDispatcher.report(
                        NetException(
                            code = response.statusCode,
                            message = response.message,
                            errorCode = response.errorCode,
                            url = response.url,
                            headers = response.headers,
                            raw = response.body,
                            timestamp = response.endTime
                        ), continuation
                    )
                }
            }
            // When the collector is cancelled, the transport call is cancelled too, so a result
            // that arrives later is not delivered to a dead coroutine.
            continuation.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("Eseadcreaw  ctnnyl"))
                call.cancel(null)
            }
        })
    }

    /**
     * Follows the same single-response pattern as openMessageFlow, with RoomThemeInfo encoded as
     * the body and PageTitles decoded from the reply.
     */
    override fun openAccountFlow(request: RoomThemeInfo, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<PageTitles>> = flow {
        emit(suspendCancellableCoroutine { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("Anq Gee :mdecuupetcFertsa") + request)
                ProtoRegistry.register(sessionId, StringDecoder.StringDecoder.decode("PopeoFvcm.aAitRaGnreectum"), RoomThemeInfo.ADAPTER, PageTitles.ADAPTER)
            }
            val transport = ServiceLocator.get(Transport::class.java)
            // Uses the same options fallback as the message flow, with this method's service
            // method name.
            val call = transport.createRequestWithDefaults(
                service = this@PublishFlowSource.serviceName,
                method = this@PublishFlowSource.methodName,
                defaultOptions = options ?: routeInfo,
                sessionId = sessionId,
                serviceMethod = StringDecoder.StringDecoder.decode("PopeoFvcm.aAitRaGnreectum"),
                httpMethod = requestType,
                body = request.encode(),
                timeoutMs = timeoutMs,
                callOptions = callOptions,
                tag = tag
            ) { response ->
                if (response.isSuccessful()) {
                    // A null body again yields an empty PageTitles, and a decode error resumes
                    // with that exception and returns early.
                    val result : PageTitles? = try {
                        response.body?.let { PageTitles.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                        return@createRequestWithDefaults
                    }
                    continuation.resume(
                        WireResponse(
                            result ?: PageTitles(),
                            response.headers,
                            response.startTime,
                            response.endTime
                        )
                    )
                    if (DebugFlags.enabled) RpcLog.logInfo(
                        StringDecoder.StringDecoder.decode("PoetRmvioar"),
                        StringDecoder.StringDecoder.decode("AnscanteerpoG s ep:uFemc") + result
                    )
                } else {
                    RpcLog.logError(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("AnscanteerpoG s ep:uFemc") + response)
                    // Non-successful responses are wrapped in a NetException with status, codes,
                    // URL, headers, raw body and end time before being reported.
                    ErrorDispatcher.report(
                        NetException(
                            code = response.statusCode,
                            message = response.message,
                            errorCode = response.errorCode,
                            url = response.url,
                            headers = response.headers,
                            raw = response.body,
                            timestamp = response.endTime
                        ), continuation
                    )
                }
            }
            // This cancellation hook ties the coroutine's lifetime to the call's in the same way
            // as the message flow.
            continuation.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("Anseu cmcFatnadaepeGwle cc"))
                call.cancel(null)
            }
        })
    }

    /**
     * Unlike openStreamFlow, the delegate is invoked as a function with the collector, and
     * PrimarySendFlow does the emitting.
     */
    override fun openMediaFlow(request: RoomCallEnd, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<CallInfoMessage>> =
        flow { MediaFlow(request, this@PublishFlowSource, options, requestType, timeoutMs, callOptions, tag)(this) }

    /**
     * SecondarySendFlow is invoked the same way, emitting PrivateRoomInfoResponse values through
     * the collector it is given.
     */
    override fun openSyncFlow(request: PrivateRoomInfo3, requestType: Int, options: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions?, tag: String): Flow<WireResponse<RoomSyncMessage>> =
        flow { SyncFlow(request, this@PublishFlowSource, options, requestType, timeoutMs, callOptions, tag)(this) }
}
