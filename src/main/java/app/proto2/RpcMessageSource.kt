/*
 * Exposes two remote calls, requestRebateSettings and requestCallRebate, each as a cold Flow built
 * on the same pattern. On collection a method encodes its request, sends it through the Transport
 * from ServiceLocator with the stored account, session and endpoint, and suspends until the
 * transport callback delivers a raw response. A successful response is decoded with the matching
 * Wire adapter and emitted once as a WireResponse, while a failed one becomes a NetException
 * handed to ErrorDispatcher with the continuation. The two methods differ only in their request
 * and response types, log tag strings and decoded method name, so a change to the shared pattern
 * has to be made in both.
 */
package app.proto2

import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import com.prirerex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport
import StringDecoder.StringDecoder
import rpc.ProtoRegistry
import rpc.WireResponse
import app.service.ServiceLocator
import errors.ErrorDispatcher

/**
 * The constructor values are shared by both methods; defaultTarget fills in whenever a caller
 * passes null options.
 */
class RpcMessageSource(
    val endpoint: String,
    val account: String,
    val sessionId: String,
    val defaultTarget: RequestOptions?
) : EventRegistry {
    /**
     * Sends a RebateQuery and yields a single RebateSettings response per collection; collecting
     * the Flow twice sends two requests.
     */
    override fun requestRebateSettings(
        request: RebateQuery,
        retries: Int,
        options: RequestOptions?,
        timeout: Long?,
        callOptions: CallOptions?,
        tag: String?
    ): Flow<WireResponse<RebateSettings>> =
        flow {
            // Suspends the flow until the transport callback resumes it, and cancellation of the
            // collecting coroutine reaches this point and triggers the handler registered below.
            val response = suspendCancellableCoroutine<WireResponse<RebateSettings>> { cont ->
                if (DebugFlags.enabled) {
                    RpcLog.logInfo(
                        StringDecoder.decode("CtaeleRabl"),
                        StringDecoder.decode("Caea dbteeelurRmtq :eis") + request
                    )
                    // Registration happens only in debug mode and uses the same decoded method
                    // string as the request, pairing RebateQuery with RebateSettings.
                    ProtoRegistry.register(
                        endpoint,
                        StringDecoder.decode("CtRlle.tClmaRababiaeee"),
                        RebateQuery.ADAPTER,
                        RebateSettings.ADAPTER
                    )
                }

                // Fetched per call from ServiceLocator, so whatever Transport the locator holds at
                // collection time is the one used.
                val transport = ServiceLocator.get<Transport>()
                val bytes = request.encode()
                // retries, timeout, callOptions and tag pass straight through unchanged; only
                // target is resolved here, e.g. options null with defaultTarget set sends to
                // defaultTarget.
                val call =
                    transport.createRequestWithDefaults(
                        accountId = account,
                        sessionId = sessionId,
                        target = options ?: defaultTarget,
                        endpoint = endpoint,
                        method = StringDecoder.decode("CtRlle.tClmaRababiaeee"),
                        retries = retries,
                        protoEncodedBytes = bytes,
                        timeout = timeout,
                        callOptions = callOptions,
                        tag = tag
                    ) { raw ->
                        if (raw.isSuccessful) {
                            // A successful response with no body gives null, which is replaced
                            // below by an empty RebateSettings rather than treated as a failure.
                            val msg = try {
                                raw.body?.let { RebateSettings.ADAPTER.decode(it) }
                            } catch (e: Exception) {
                                // A decode failure surfaces to the collector as that exception,
                                // and the early return keeps the code below from resuming cont
                                // again.
                                cont.resumeWithException(e)
                                return@createRequestWithDefaults
                            }
                            // Headers and start and end times come from the raw response whether
                            // or not a body was present.
                            cont.resume(
                                WireResponse(
                                    message = msg ?: RebateSettings(),
                                    headers = raw.headers,
                                    startTime = raw.startTime,
                                    endTime = raw.endTime
                                )
                            )
                            // This log runs after resuming, so it reflects the raw decoded value,
                            // which may be null.
                            if (DebugFlags.enabled) {
                                RpcLog.logInfo(
                                    StringDecoder.decode("CtaeleRabl"),
                                    StringDecoder.decode("Caoir e: apbmesleseRnt") + msg
                                )
                            }
                        } else {
                            // Logged at error level even when debug output is off.
                            RpcLog.logError(
                                StringDecoder.decode("CtaeleRabl"),
                                StringDecoder.decode("Caoir e: apbmesleseRnt") + raw
                            )
                            // The exception keeps the raw code, message, error code, result
                            // message, headers, body and end time; what happens to cont from here
                            // is left to ErrorDispatcher.
                            ErrorDispatcher.report(
                                NetException(
                                    raw.code,
                                    raw.message,
                                    raw.errorCode,
                                    raw.resultMessage,
                                    raw.headers,
                                    raw.body,
                                    raw.endTime
                                ),
                                cont
                            )
                        }
                    }
                // Cancelling the collector logs a warning and aborts the in-flight transport call
                // via the handle kept above.
                cont.invokeOnCancellation {
                    RpcLog.logWarn(
                        StringDecoder.decode("CtaeleRabl"),
                        StringDecoder.decode("CaclecR ismntdeawaebel a")
                    )
                    call.cancel()
                }
            }
            // Emits once, after the suspension ends with a response; an exception from the
            // suspension ends the flow without emitting.
            emit(response)
        }

    /**
     * Same flow as requestRebateSettings, but the request is an EmptyMessage4 and the reply is
     * decoded as CallRebateMessage.
     */
    override fun requestCallRebate(
        request: EmptyMessage4,
        retries: Int,
        options: RequestOptions?,
        timeout: Long?,
        callOptions: CallOptions?,
        tag: String?
    ): Flow<WireResponse<CallRebateMessage>> =
        flow {
            // The result type here fixes which adapter and fallback message the callback must use;
            // they have to stay in step.
            val response = suspendCancellableCoroutine<WireResponse<CallRebateMessage>> { cont ->
                if (DebugFlags.enabled) {
                    RpcLog.logInfo(
                        StringDecoder.decode("CtaeleRabl"),
                        StringDecoder.decode("Qaee dbteeeuurRytq :ers") + request
                    )
                    // The registered adapter pair and the method string below must match this
                    // method's request and response types.
                    ProtoRegistry.register(
                        endpoint,
                        StringDecoder.decode("CtRlue.tQlyaRababreeee"),
                        EmptyMessage4.ADAPTER,
                        CallRebateMessage.ADAPTER
                    )
                }

                val transport = ServiceLocator.get<Transport>()
                // The request is still encoded and sent as bytes even though its type carries no
                // visible fields here.
                val bytes = request.encode()
                val call =
                    transport.createRequestWithDefaults(
                        accountId = account,
                        sessionId = sessionId,
                        target = options ?: defaultTarget,
                        endpoint = endpoint,
                        method = StringDecoder.decode("CtRlue.tQlyaRababreeee"),
                        retries = retries,
                        protoEncodedBytes = bytes,
                        timeout = timeout,
                        callOptions = callOptions,
                        tag = tag
                    ) { raw ->
                        if (raw.isSuccessful) {
                            // A successful response without a body decodes to null and falls back
                            // to an empty CallRebateMessage.
                            val msg = try {
                                raw.body?.let { CallRebateMessage.ADAPTER.decode(it) }
                            } catch (e: Exception) {
                                cont.resumeWithException(e)
                                return@createRequestWithDefaults
                            }
                            // Resumes the suspended flow with the decoded or default message; the
                            // decode-failure path above returns before reaching this call.
                            cont.resume(
                                WireResponse(
                                    message = msg ?: CallRebateMessage(),
                                    headers = raw.headers,
                                    startTime = raw.startTime,
                                    endTime = raw.endTime
                                )
                            )
                            if (DebugFlags.enabled) {
                                RpcLog.logInfo(
                                    StringDecoder.decode("CtaeleRabl"),
                                    StringDecoder.decode("Qaorr e: epbyesueseRnt") + msg
                                )
                            }
                        } else {
                            // Failures are always logged, independent of DebugFlags.
                            RpcLog.logError(
                                StringDecoder.decode("CtaeleRabl"),
                                StringDecoder.decode("Qaorr e: epbyesueseRnt") + raw
                            )
                            // Builds the same NetException shape as the other methods, so error
                            // handling downstream does not depend on which call failed.
                            ErrorDispatcher.report(
                                NetException(
                                    raw.code,
                                    raw.message,
                                    raw.errorCode,
                                    raw.resultMessage,
                                    raw.headers,
                                    raw.body,
                                    raw.endTime
                                ),
                                cont
                            )
                        }
                    }
                // Ties coroutine cancellation to the transport call so an abandoned collection
                // does not leave the request running.
                cont.invokeOnCancellation {
                    RpcLog.logWarn(
                        StringDecoder.decode("CtaeleRabl"),
                        StringDecoder.decode("QacuecR rsyntdeawaebel e")
                    )
                    call.cancel()
                }
            }
            // Delivers the single response to the collector and completes the flow.
            emit(response)
        }
}
