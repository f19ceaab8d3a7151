/*
 * Turns single request-response calls on a shared Transport into cold Kotlin Flows that each emit
 * one WireResponse. Every private submit method follows the same path. It encodes the request
 * message and creates a call through the Transport found in ServiceLocator. It then suspends in
 * suspendCancellableCoroutine until the transport callback resumes the continuation with a decoded
 * response or an exception. The class members serviceName, methodName, routeInfo and sessionId are
 * shared by all four methods, and the same sessionId goes both to ProtoRegistry and to each
 * request. Cancelling the collector cancels the underlying transport call through the
 * continuation's cancellation handler.
 */
package client

import app.api2.CallOptions
import app.api2.RequestOptions
import com.prirerex.lib.wire.publish.NetException
import app.service.ServiceLocator
import errors.ErrorDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import rpc.ProtoRegistry
import rpc.WireResponse
import transport.api.Transport

/**
 * Holds no per-call state of its own, so concurrent collections of different flows share only the
 * class members read by each call.
 */
class RpcServiceClient {
    /**
     * Because the body sits inside flow {}, nothing is sent when this method returns. Each
     * collection sends a fresh request and emits exactly one response, or fails with the exception
     * the continuation was resumed with.
     */
    private fun submitFlowA(
        message: PrivateRoomReport,
        requestOptions: RequestOptions?,
        priority: Int,
        responseTimeoutMillis: Long?,
        callOptions: CallOptions?,
        authProviderKey: String?,
    ): Flow<WireResponse<EmptyMessage6>> = flow {
        // Bridges the callback-based transport into a suspending value. The coroutine stays
        // suspended until something resumes cont, and cont must be resumed at most once.
        val wireResponse = suspendCancellableCoroutine<WireResponse<EmptyMessage6>> { cont ->
            if (DebugFlags.enabled) {
                // Debug-only path: the request is logged and its adapters are registered under
                // this session before the call is created, so the registration exists by the time
                // the request is sent.
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("Aoeo dpteetgurRarq :ers") + message)
                ProtoRegistry.register(
                    sessionId = sessionId,
                    rpcMethod = StringDecoder.StringDecoder.decode("Poai.oReepmrrAtaootrgvR"),
                    requestAdapter = PrivateRoomReport.ADAPTER,
                    responseAdapter = EmptyMessage6.ADAPTER,
                )
            }
            // The Transport is looked up on every collection rather than cached, so it reflects
            // whatever ServiceLocator holds at that moment.
            val t = ServiceLocator.get(Transport::class.java)
            // The caller's requestOptions win; routeInfo is used only when null is passed. The RPC
            // method text passed here is the same one used for ProtoRegistry above, which keeps
            // the registered adapters and the request under one key.
            val call = t.createRequestWithDefaults(
                serviceName,
                methodName,
                requestOptions ?: routeInfo,
                sessionId,
                StringDecoder.StringDecoder.decode("Poai.oReepmrrAtaootrgvR"),
                priority,
                message.encode(),
                responseTimeoutMillis = responseTimeoutMillis,
                callOptions = callOptions,
                authProviderKey = authProviderKey,
                callback = ReportResponseHandler(cont)
            )
            // Registered after the call exists so the handler has a call to act on. If the
            // coroutine is already cancelled at this point, CancellableContinuation runs the
            // handler immediately.
            cont.invokeOnCancellation(ReportCancellationHandler(call))
        }
        // Runs only after the callback resumed cont with a value. If it was resumed with an
        // exception, that exception is thrown here instead and nothing is emitted.
        emit(wireResponse)
    }

    /**
     * Same request path as submitFlowA, but the response callback is written inline instead of
     * through ReportResponseHandler.
     */
    private fun submitFlowB(
        message: CalleeUidMessage,
        requestOptions: RequestOptions?,
        priority: Int,
        responseTimeoutMillis: Long?,
        callOptions: CallOptions?,
        authProviderKey: String?,
    ): Flow<WireResponse<RoomPriceMessage>> = flow {
        // Returns a WireResponse whose data is a RoomPriceMessage taken from the call's body.
        val wireResponse = suspendCancellableCoroutine<WireResponse<RoomPriceMessage>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("GSrdc :euPgentqeeeitetirst ") + message)
                ProtoRegistry.register(
                    sessionId = sessionId,
                    rpcMethod = StringDecoder.StringDecoder.decode("PoriePnoevtreicRtSG.ittaemg"),
                    requestAdapter = CalleeUidMessage.ADAPTER,
                    responseAdapter = RoomPriceMessage.ADAPTER,
                )
            }
            val t = ServiceLocator.get(Transport::class.java)
            val call = t.createRequestWithDefaults(
                serviceName,
                methodName,
                requestOptions ?: routeInfo,
                sessionId,
                StringDecoder.StringDecoder.decode("PoriePnoevtreicRtSG.ittaemg"),
                priority,
                message.encode(),
                responseTimeoutMillis = responseTimeoutMillis,
                callOptions = callOptions,
                authProviderKey = authProviderKey,
                callback = callback@{ dz ->
                    if (dz.isSuccessful) {
                        // Decoding happens only on a successful result. A null body skips decoding
                        // and yields null, which the default instance below replaces.
                        val avs1 = try {
                            dz.body?.let { RoomPriceMessage.ADAPTER.decode(it) }
                        } catch (e: Exception) {
                            // A malformed body fails the flow with the decoder's exception. The
                            // return is required because falling through would build a response
                            // and call resume, and resuming twice makes CancellableContinuation
                            // throw.
                            cont.resumeWithException(e)
                            return@callback
                        }
                        // Example: a successful call with a null body gives data =
                        // RoomPriceMessage() with the call's headers and timing, so collectors
                        // never receive null data.
                        val e = WireResponse(
                            data = avs1 ?: RoomPriceMessage(),
                            headers = dz.headers,
                            startTime = dz.startTime,
                            endTime = dz.endTime
                        )
                        // Resumes before the debug log below. The collector may therefore already
                        // be handling the value while the log line is written.
                        cont.resume(e)
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("GSr:eeetncpiot  irPegesnts") + avs1)
                        }
                    } else {
                        // Failure path: the whole result object is logged, not only its body.
                        RpcLog.logError(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("GSr:eeetncpiot  irPegesnts") + dz)

                        // Copies the result's status, error code, url, headers, body and end time
                        // into a NetException. This branch never resumes cont itself; it hands
                        // cont to ErrorDispatcher together with the exception.
                        ErrorDispatcher.dispatch(
                            NetException(
                                statusCode = dz.statusCode,
                                message = dz.message,
                                errorCode = dz.errorCode,
                                url = dz.url,
                                headers = dz.headers,
                                body = dz.body,
                                endTime = dz.endTime
                            ), cont
                        )
                    }
                }
            )
            // Runs when the collecting coroutine is cancelled while waiting. It logs a warning and
            // cancels the transport call so the request does not keep running.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("GSweigccadtneate rec lPnitse"))
                call.cancel()
            }
        }
        // Emits once; a collector that uses first() or single() gets exactly this value.
        emit(wireResponse)
    }


    /**
     * Same inline-callback pattern as submitFlowB, for a PageHolder request and a PageTopics
     * response.
     */
    private fun submitFlowC(
        message: PageHolder,
        requestOptions: RequestOptions?,
        priority: Int,
        responseTimeoutMillis: Long?,
        callOptions: CallOptions?,
        authProviderKey: String?,
    ): Flow<WireResponse<PageTopics>> = flow {
        val wireResponse = suspendCancellableCoroutine<WireResponse<PageTopics>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("GicsATqeyuuidrtaepteslior : xe") + message)
                ProtoRegistry.register(
                    sessionId = sessionId,
                    rpcMethod = StringDecoder.StringDecoder.decode("PouTvGar.raAimooptiixReelscity"),
                    requestAdapter = PageHolder.ADAPTER,
                    responseAdapter = PageTopics.ADAPTER,
                )
            }
            val t = ServiceLocator.get(Transport::class.java)
            val call = t.createRequestWithDefaults(
                serviceName,
                methodName,
                requestOptions ?: routeInfo,
                sessionId,
                StringDecoder.StringDecoder.decode("PouTvGar.raAimooptiixReelscity"),
                priority,
                message.encode(),
                responseTimeoutMillis = responseTimeoutMillis,
                callOptions = callOptions,
                authProviderKey = authProviderKey,
                callback = callback@{ dz ->
                    if (dz.isSuccessful) {
                        // Decode failures take the same early-return route as in submitFlowB, so
                        // cont is resumed only once.
                        val g = try {
                            dz.body?.let { PageTopics.ADAPTER.decode(it) }
                        } catch (e: Exception) {
                            cont.resumeWithException(e)
                            return@callback
                        }
                        // A null body becomes PageTopics(), the default instance, while headers,
                        // startTime and endTime still come from the transport result.
                        val e = WireResponse(
                            data = g ?: PageTopics(),
                            headers = dz.headers,
                            startTime = dz.startTime,
                            endTime = dz.endTime
                        )
                        cont.resume(e)
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("GicnuopApslrtse ioTa :xyserei") + g)
                        }
                    } else {
                        RpcLog.logError(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("GicnuopApslrtse ioTa :xyserei") + dz)

                        // Error results go to ErrorDispatcher with cont; nothing here resumes the
                        // coroutine on this branch.
                        ErrorDispatcher.dispatch(
                            NetException(
                                statusCode = dz.statusCode,
                                message = dz.message,
                                errorCode = dz.errorCode,
                                url = dz.url,
                                headers = dz.headers,
                                body = dz.body,
                                endTime = dz.endTime
                            ), cont
                        )
                    }
                }
            )
            // Cancels the PageTopics call when the collector goes away, after logging a warning.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("GicatyaeawdTcx Asu rlnipselicoe"))
                call.cancel()
            }
        }
        emit(wireResponse)
    }

    /**
     * Sends an EmptyMessage, so the encoded request carries only that message's defaults. The
     * reply is decoded as RoomInfo2.
     */
    private fun submitFlowD(
        message: EmptyMessage,
        requestOptions: RequestOptions?,
        priority: Int,
        responseTimeoutMillis: Long?,
        callOptions: CallOptions?,
        authProviderKey: String?,
    ): Flow<WireResponse<RoomInfo2>> = flow {
        val wireResponse = suspendCancellableCoroutine<WireResponse<RoomInfo2>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("Gnet dItmeoeuroofq :eRs") + message)
                ProtoRegistry.register(
                    sessionId = sessionId,
                    rpcMethod = StringDecoder.StringDecoder.decode("Pooi.nRmeImrRGtaotofevo"),
                    requestAdapter = EmptyMessage.ADAPTER,
                    responseAdapter = RoomInfo2.ADAPTER,
                )
            }
            val t = ServiceLocator.get(Transport::class.java)
            val call = t.createRequestWithDefaults(
                serviceName,
                methodName,
                requestOptions ?: routeInfo,
                sessionId,
                StringDecoder.StringDecoder.decode("Pooi.nRmeImrRGtaotofevo"),
                priority,
                message.encode(),
                responseTimeoutMillis = responseTimeoutMillis,
                callOptions = callOptions,
                authProviderKey = authProviderKey,
                callback = callback@{ dz ->
                    if (dz.isSuccessful) {
                        // Same decode step as the other inline callbacks. An exception here ends
                        // the flow through resumeWithException and stops the callback.
                        val ce = try {
                            dz.body?.let { RoomInfo2.ADAPTER.decode(it) }
                        } catch (e: Exception) {
                            cont.resumeWithException(e)
                            return@callback
                        }
                        // With a null body the result is RoomInfo2(), so callers cannot tell a
                        // missing body from an empty decoded one.
                        val e = WireResponse(
                            data = ce ?: RoomInfo2(),
                            headers = dz.headers,
                            startTime = dz.startTime,
                            endTime = dz.endTime
                        )
                        cont.resume(e)
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("GnoRr o: tpIoesemseonf") + ce)
                        }
                    } else {
                        RpcLog.logError(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("GnoRr o: tpIoesemseonf") + dz)

                        // Failure handling matches the other methods: a NetException built from
                        // the result is passed to ErrorDispatcher along with cont.
                        ErrorDispatcher.dispatch(
                            NetException(
                                statusCode = dz.statusCode,
                                message = dz.message,
                                errorCode = dz.errorCode,
                                url = dz.url,
                                headers = dz.headers,
                                body = dz.body,
                                endTime = dz.endTime
                            ), cont
                        )
                    }
                }
            )
            // Cancels the RoomInfo2 call on coroutine cancellation, using the call created just
            // above.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.StringDecoder.decode("PoetRmvioar"), StringDecoder.StringDecoder.decode("Gnceoco RsonfdeawaeIml t"))
                call.cancel()
            }
        }
        // Emits the single RoomInfo2 response, or rethrows the exception cont was resumed with.
        emit(wireResponse)
    }
}
