/*
 * Wraps one callback-based transport request in a cold Flow that emits a single WireResponse per
 * collection. fireTrigger suspends the collector in suspendCancellableCoroutine, builds the
 * request through the Transport from ServiceLocator, and waits for its callback. A successful
 * reply resumes the coroutine with the decoded body. A decode failure resumes it with the
 * exception. A failed reply goes to ErrorDispatcher along with the continuation. The constructor
 * values are shared by every request, and cancelling the collector cancels the pending call.
 */
package app.fakecall

import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import com.prirerex.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import rpc.ProtoRegistry
import rpc.WireResponse
import StringDecoder.StringDecoder as StringDecoder2
import transport.api.Transport
import app.service.ServiceLocator
import errors.ErrorDispatcher

class FakeCallRepository(
    val userId: String,
    val appId: String,
    val host: String,
    val sourceOptions: RequestOptions?
) : TriggerRpcService {

    /**
     * Nothing is sent until the flow is collected, and each new collection sends a new request.
     */
    override fun fireTrigger(
        wireReq: TriggerFakeCallRequest,
        packMode: Int,
        callOptions: RequestOptions?,
        timeoutMs: Long?,
        authToken: CallOptions?,
        traceTag: String?
    ): Flow<WireResponse<TriggerFakeCallResponse>> =
        flow {
            // A continuation may be resumed only once, so each callback branch resumes at most
            // once and then stops.
            val response = suspendCancellableCoroutine<WireResponse<TriggerFakeCallResponse>> { cont ->
                if (DebugFlags.enabled) {
                    RpcLog.info(
                        StringDecoder2.decode("FSkvleecaareCil"),
                        StringDecoder2.decode("Tardr :kuglrliqFeeaCetegse ") + wireReq
                    )
                    ProtoRegistry.register(
                        service = userId,
                        method = StringDecoder2.decode("FSTakvglegliFaierCrrak.eeClleca"),
                        requestAdapter = TriggerFakeCallRequest.ADAPTER,
                        responseAdapter = TriggerFakeCallResponse.ADAPTER,
                    )
                }
                val svc = ServiceLocator.get(Transport::class.java)
                // A per-call callOptions value takes precedence over sourceOptions. When
                // callOptions is null, the constructor's sourceOptions is used instead.
                val call = svc.createRequestWithDefaults(
                    reqName = userId,
                    serviceName = StringDecoder2.decode("FSTakvglegliFaierCrrak.eeClleca"),
                    options = callOptions ?: sourceOptions,
                    appId = appId,
                    host = host,
                    retry = packMode,
                    body = wireReq.encode(),
                    timeoutMs = timeoutMs,
                    callOptions = authToken,
                    traceId = traceTag
                ) { apiResp ->
                    if (apiResp.isSuccessful) {
                        // A null body skips decoding and leaves data null, which becomes an empty
                        // TriggerFakeCallResponse below.
                        val data = try {
                            apiResp.body?.let { TriggerFakeCallResponse.ADAPTER.decode(it) }
                        } catch (e: Exception) {
                            // Returning here keeps the later resume from running on the same
                            // continuation.
                            cont.resumeWithException(e)
                            return@createRequestWithDefaults
                        }
                        cont.resume(
                            WireResponse(
                                data = data ?: TriggerFakeCallResponse(),
                                headers = apiResp.headers,
                                startTime = apiResp.startTime,
                                endTime = apiResp.endTime,
                            )
                        )
                        // This log runs after the resume and only when debug output is enabled.
                        if (DebugFlags.enabled) {
                            RpcLog.info(
                                StringDecoder2.decode("FSkvleecaareCil"),
                                StringDecoder2.decode("Tar:FerCnrpeoe  aggkleslis") + data
                            )
                        }
                    } else {
                        RpcLog.error(
                            StringDecoder2.decode("FSkvleecaareCil"),
                            StringDecoder2.decode("Tar:FerCnrpeoe  aggkleslis") + apiResp
                        )
                        // This branch does not resume cont itself. It passes the continuation to
                        // ErrorDispatcher together with a NetException built from the response's
                        // status, error code, url, headers and body.
                        ErrorDispatcher.dispatch(
                            NetException(
                                apiResp.statusCode,
                                apiResp.message,
                                apiResp.errorCode,
                                apiResp.url,
                                apiResp.headers,
                                apiResp.body,
                                apiResp.endTime
                            ),
                            cont
                        )
                    }
                }
                // If the collecting coroutine is cancelled while waiting, the cancellation is
                // logged and the in-flight call is cancelled.
                cont.invokeOnCancellation {
                    RpcLog.warn(
                        StringDecoder2.decode("FSkvleecaareCil"),
                        StringDecoder2.decode("TaweelcradCnkaee grc lglaisF")
                    )
                    call.cancel()
                }
            }
            // The emit runs in the collector's context after the callback has resumed the
            // coroutine.
            emit(response)
        }
}
