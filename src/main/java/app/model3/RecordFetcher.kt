/*
 * Turns a callback-based transport call into a cold Flow that suspends until the transport's
 * callback answers and then emits one value. A successful body is decoded with the response
 * adapter, and a missing body becomes a default response. Decode errors resume the coroutine with
 * the exception, and failed responses go to ErrorDispatcher together with the continuation.
 * Cancelling the collector cancels the transport job.
 */
package app.model3

import StringDecoder.StringDecoder
import app.api2.ApiResponse
import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import errors.ErrorDispatcher
import app.service.ServiceLocator
import rpc.ProtoRegistry
import rpc.WireResponse
import com.prirerex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport
import app.model3.LiveAction as RecordRequest
import app.model3.MelraRaResponse as RecordResponse
import app.model3.MelraRaService as RecordService

/**
 * The connection settings go into every request, and endpoint is used only when a call passes no
 * options.
 */
class RecordFetcher(val baseUrl: String, val apiKey: String, val appName: String, val endpoint: RequestOptions) : RecordService {
    // Sends one request over the transport and emits the single decoded response.
    override fun subscribeUpdates(
        request: RecordRequest, protoVersion: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions?, traceId: String?
    ): Flow<WireResponse<RecordResponse>> = flow {
        // Collection stays suspended until the callback resumes cont, so the flow emits at most
        // once per collection.
        emit(suspendCancellableCoroutine { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("PcMiek"), StringDecoder.decode("PtuioteqkeMsi er e:cAdnc") + request)
                // Adapter registration happens only while debug is enabled, using the same method
                // string that is sent to the transport.
                ProtoRegistry.register(baseUrl, StringDecoder.decode("Pii.tPnMMicAokkccee"),
                    RecordRequest.ADAPTER, RecordResponse.ADAPTER)
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val body = request.encode()
            // The returned job is kept only so that cancellation can stop the request.
            val job = transport.createRequest(apiKey, appName, options ?: endpoint, baseUrl,
                StringDecoder.decode("Pii.tPnMMicAokkccee"), protoVersion, body, null, timeout, callOptions, traceId) { resp: ApiResponse ->
                if (resp.isSuccessful) {
                    val decoded = try {
                        resp.body?.let { RecordResponse.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                        return@createRequest
                    }
                    cont.resume(WireResponse(decoded ?: RecordResponse(), resp.headers, resp.startTime, resp.endTime))
                    if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.decode("PcMiek"), StringDecoder.decode("PtpcnecnAsois eMie :rko") + decoded)
                } else {
                    RpcLog.logError(StringDecoder.decode("PcMiek"), StringDecoder.decode("PtpcnecnAsois eMie :rko") + resp)
                    // Resuming cont on this path is left to ErrorDispatcher.
                    ErrorDispatcher.dispatch(NetException(resp.statusCode, resp.message, resp.errorCode, resp.url, resp.headers, resp.body, resp.endTime), cont)
                }
            }
            // Registered after createRequest, so job already exists when the handler runs.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("PcMiek"), StringDecoder.decode("Pt diakwenl cccMeciAsaeno"))
                job.cancel()
            }
        })
    }
}
