/*
 * Wraps one remote call as a cold Flow: each collection of requestMessageRef encodes a RoomInfo3,
 * sends it through the Transport taken from ServiceLocator, and suspends until the transport's
 * callback reports back. A successful reply is decoded into MessageRefMessage and emitted once
 * inside a WireResponse that also carries the raw headers and timings. A failed reply is wrapped
 * in a NetException and passed, with the waiting continuation, to ErrorDispatcher. Cancelling the
 * collector cancels the underlying call, and debug logging plus adapter registration in
 * ProtoRegistry run only while DebugFlags.enabled is set.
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
 * Holds the fixed account, session and endpoint used for every call; defaultTarget is used only
 * when a request passes null options.
 */
class MessageRefRpcSource(
    val endpoint: String,
    val account: String,
    val sessionId: String,
    val defaultTarget: RequestOptions?
) : MessageRefSource {
    /**
     * Nothing is sent until the returned Flow is collected, and every collection sends a new
     * request, with the given retries, timeout and tag passed on to the transport.
     */
    override fun requestMessageRef(
        request: RoomInfo3,
        retries: Int,
        options: RequestOptions?,
        timeout: Long?,
        callOptions: CallOptions?,
        tag: String?
    ): Flow<WireResponse<MessageRefMessage>> =
        flow {
            // Bridges the callback-based transport to a coroutine: the flow builder stays
            // suspended here until the callback resumes cont or the collector is cancelled.
            val response =
                suspendCancellableCoroutine<WireResponse<MessageRefMessage>> { cont ->
                    if (DebugFlags.enabled) {
                        RpcLog.logInfo(
                            StringDecoder.decode("RasesemogMo"),
                            StringDecoder.decode("SMrdo :eudeegnqmeeasetoRss ") + request
                        )
                        // Registers the request and response adapters under the same decoded
                        // method string that the call below sends, so the registered pair matches
                        // the method actually invoked.
                        ProtoRegistry.register(
                            endpoint,
                            StringDecoder.decode("RaRasdggmmnoeoossMS.oseMeee"),
                            RoomInfo3.ADAPTER,
                            MessageRefMessage.ADAPTER
                        )
                    }

                    // The transport is looked up on every call rather than kept in a field.
                    val transport = ServiceLocator.get<Transport>()
                    val bytes = request.encode()
                    // Keeping the returned call handle is what lets the cancellation handler below
                    // abort it; with options null the target falls back to defaultTarget, and with
                    // both null the transport gets null.
                    val call =
                        transport.createRequestWithDefaults(
                            accountId = account,
                            sessionId = sessionId,
                            target = options ?: defaultTarget,
                            endpoint = endpoint,
                            method = StringDecoder.decode("RaRasdggmmnoeoossMS.oseMeee"),
                            retries = retries,
                            protoEncodedBytes = bytes,
                            timeout = timeout,
                            callOptions = callOptions,
                            tag = tag
                        ) { raw ->
                            if (raw.isSuccessful) {
                                // A missing body yields null here rather than an error, so the
                                // response below carries a default-constructed MessageRefMessage.
                                val msg = try {
                                    raw.body?.let { MessageRefMessage.ADAPTER.decode(it) }
                                } catch (e: Exception) {
                                    // A body that fails to decode fails the collector with that
                                    // exception, and the labelled return skips cont.resume so the
                                    // continuation is not resumed a second time.
                                    cont.resumeWithException(e)
                                    return@createRequestWithDefaults
                                }
                                // The continuation is resumed before the debug log, so the logged
                                // msg can be null even though the emitted message never is.
                                cont.resume(
                                    WireResponse(
                                        message = msg ?: MessageRefMessage(),
                                        headers = raw.headers,
                                        startTime = raw.startTime,
                                        endTime = raw.endTime
                                    )
                                )
                                if (DebugFlags.enabled) {
                                    RpcLog.logInfo(
                                        StringDecoder.decode("RasesemogMo"),
                                        StringDecoder.decode("SMr:meesnopoos  aRdeeesgns") + msg
                                    )
                                }
                            } else {
                                // Failures are logged whether or not DebugFlags.enabled is set.
                                RpcLog.logError(
                                    StringDecoder.decode("RasesemogMo"),
                                    StringDecoder.decode("SMr:meesnopoos  aRdeeesgns") + raw
                                )
                                // Every status and body field of the raw response is copied into
                                // the exception, and cont is handed over so the dispatcher can act
                                // on the waiting call.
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
                    // Registered after the call is created so that call.cancel() always has a
                    // handle.
                    cont.invokeOnCancellation {
                        RpcLog.logWarn(
                            StringDecoder.decode("RasesemogMo"),
                            StringDecoder.decode("SMweoecoadsnease Rec ldgansm")
                        )
                        call.cancel()
                    }
                }
            // The flow emits exactly one value per collection and then completes.
            emit(response)
        }
}
