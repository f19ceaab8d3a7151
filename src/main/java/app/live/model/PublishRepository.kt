/*
 * Turns three request/response calls on a callback-based Transport into cold Flows, each emitting
 * at most one WireResponse per collection. Each method encodes its request message and passes it
 * with the constructor's credentials to createRequestWithDefaults. It then suspends in
 * suspendCancellableCoroutine until the transport callback resumes it. A successful result is
 * decoded with the response type's ADAPTER, a failed one becomes a NetException routed through
 * ErrorDispatcher, and cancelling the collector cancels the underlying call. When
 * DebugFlags.enabled is set, requests and responses are logged and each method's adapters are
 * registered with ProtoRegistry.
 */
package app.live.model

import app.api2.CallOptions
import app.api2.RequestOptions
import app.service.ServiceLocator
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.error.ErrorDispatcher
import rpc.ProtoRegistry
import rpc.WireResponse
import com.prirerex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import StringDecoder.StringDecoder
import transport.api.Transport

/**
 * Holds the apiKey, secret, clientId and defaultRoute that every call passes to the transport;
 * defaultRoute is used whenever a caller passes null options.
 */
class PublishRepository(
    val apiKey: String,
    val secret: String,
    val clientId: String,
    val defaultRoute: RequestOptions,
) : AuditScene {
    /**
     * Sends a PlatformIdentity and yields LiveRoomInfo2; because the work sits inside flow {},
     * nothing is sent until the Flow is collected, and collecting it twice sends two separate
     * requests.
     */
    override fun publishEvent(request: PlatformIdentity, mode: Int, options: RequestOptions?, timeoutMs: Long?, retry: CallOptions?, segmentId: String): Flow<WireResponse<LiveRoomInfo2>> = flow {
        emit(suspendCancellableCoroutine { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("MesrU"), StringDecoder.decode("Gnt eelddIouUaqsrtBefrosft:iUeePy mr") + request)
                // Links the same method identifier passed to the transport below to this method's
                // request and response adapters, and happens only in debug mode.
                ProtoRegistry.register(apiKey, StringDecoder.decode("MtooeraUetrfUsrUmnslBeGIPdiy.f"), PlatformIdentity.ADAPTER, LiveRoomInfo2.ADAPTER)
            }
            // The Transport is looked up on every call rather than kept in a field.
            val transportApi = ServiceLocator.get(Transport::class.java)
            val requestBody = request.encode()
            // mode, timeoutMs, retry and segmentId are forwarded unchanged, and null options fall
            // back to defaultRoute.
            val call = transportApi.createRequestWithDefaults(
                secret, clientId, options ?: defaultRoute, apiKey,
                StringDecoder.decode("MtooeraUetrfUsrUmnslBeGIPdiy.f"), mode, requestBody, timeoutMs = timeoutMs, retryConfig = retry, segmentId = segmentId,
                callback = callback@{ result ->
                    if (result.isSuccessful()) {
                        val bodyBytes = result.body
                        val decoded = try {
                            // A null body is not treated as an error: it gives null here and an
                            // empty LiveRoomInfo2 below.
                            if (bodyBytes != null) LiveRoomInfo2.ADAPTER.decode(bodyBytes) else null
                        } catch (e: Exception) {
                            continuation.resumeWithException(e)
                            // Returning here keeps the success path from also calling resume,
                            // since a continuation may be resumed only once; the flow then fails
                            // with the decoder's own exception, not a NetException.
                            return@callback
                        }
                        val response = WireResponse(decoded ?: LiveRoomInfo2(), result.headers, result.startTime, result.endTime)
                        // Resume happens before the debug log, so the collector may already be
                        // running when this log line is written.
                        continuation.resume(response)
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.decode("MesrU"), StringDecoder.decode("Gnt erar omnIrsBdUoeftifoelPUpessy:") + decoded)
                        }
                    } else {
                        RpcLog.logError(StringDecoder.decode("MesrU"), StringDecoder.decode("Gnt erar omnIrsBdUoeftifoelPUpessy:") + result)
                        // The NetException carries the status code, message, error code, URL,
                        // headers, raw body and end time, so collectors can inspect the failed
                        // response.
                        ErrorDispatcher.resumeWithError(NetException(result.statusCode, result.message, result.errorCode, result.url, result.headers, result.body, result.endTime), continuation)
                    }
                },
            )
            continuation.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("MesrU"), StringDecoder.decode("Gnt csPineaadBdeysUrlfeotworacefUmI l"))
                // Cancelling the collecting coroutine aborts the in-flight request through the
                // handle returned by createRequestWithDefaults.
                call.cancel()
            }
        })
    }

    /**
     * Follows the same steps as publishEvent, sending a UserActionSceneList and decoding a
     * UserActionConfigList.
     */
    override fun publishMessage(request: UserActionSceneList, mode: Int, options: RequestOptions?, timeoutMs: Long?, retry: CallOptions?, segmentId: String): Flow<WireResponse<UserActionConfigList>> = flow{
        emit(suspendCancellableCoroutine  { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("MesrU"), StringDecoder.decode("Gcfetor:t  nuegUisqidsnoeeArtCe") + request)
                ProtoRegistry.register(apiKey, StringDecoder.decode("MtigUneAiefrsoernoUGtc.Cs"), UserActionSceneList.ADAPTER, UserActionConfigList.ADAPTER)
            }
            val transportApi = ServiceLocator.get(Transport::class.java)
            val requestBody = request.encode()
            val call = transportApi.createRequestWithDefaults(
                secret, clientId, options ?: defaultRoute, apiKey,
                StringDecoder.decode("MtigUneAiefrsoernoUGtc.Cs"), mode, requestBody, timeoutMs = timeoutMs, retryConfig = retry, segmentId = segmentId,
                callback = callback@{ result ->
                    if (result.isSuccessful()) {
                        val bodyBytes = result.body
                        val decoded = try {
                            // With no body, the response falls back to an empty
                            // UserActionConfigList.
                            if (bodyBytes != null) UserActionConfigList.ADAPTER.decode(bodyBytes) else null
                        } catch (e: Exception) {
                            continuation.resumeWithException(e)
                            return@callback
                        }
                        val response = WireResponse(decoded ?: UserActionConfigList(), result.headers, result.startTime, result.endTime)
                        // As in publishEvent, the response is delivered before the optional debug
                        // log.
                        continuation.resume(response)
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.decode("MesrU"), StringDecoder.decode("GcfoUneeossneintsotriArC  :gep") + decoded)
                        }
                    } else {
                        RpcLog.logError(StringDecoder.decode("MesrU"), StringDecoder.decode("GcfoUneeossneintsotriArC  :gep") + result)
                        ErrorDispatcher.resumeWithError(NetException(result.statusCode, result.message, result.errorCode, result.url, result.headers, result.body, result.endTime), continuation)
                    }
                },
            )
            continuation.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("MesrU"), StringDecoder.decode("Gcfcei ericAwdCnoaneget slsnoUat"))
                // Stops the pending transport call when the collector is cancelled.
                call.cancel()
            }
        })
    }

    /**
     * Follows the same steps for a UserActionList, with an EmptyMessage as the reply type.
     */
    override fun publishRequest(request: UserActionList, mode: Int, options: RequestOptions?, timeoutMs: Long?, retry: CallOptions?, segmentId: String): Flow<WireResponse<EmptyMessage>> = flow {
        emit(suspendCancellableCoroutine { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("MesrU"), StringDecoder.decode("Re etotUr csreA:nreuqdoitpes") + request)
                ProtoRegistry.register(apiKey, StringDecoder.decode("MpAeUnrotsreritURes.co"), UserActionList.ADAPTER, EmptyMessage.ADAPTER)
            }
            val transportApi = ServiceLocator.get(Transport::class.java)
            val requestBody = request.encode()
            val call = transportApi.createRequestWithDefaults(
                secret, clientId, options ?: defaultRoute, apiKey,
                StringDecoder.decode("MpAeUnrotsreritURes.co"), mode, requestBody, timeoutMs = timeoutMs, retryConfig = retry, segmentId = segmentId,
                callback = callback@{ result ->
                    if (result.isSuccessful()) {
                        val bodyBytes = result.body
                        val decoded = try {
                            if (bodyBytes != null) EmptyMessage.ADAPTER.decode(bodyBytes) else null
                        } catch (e: Exception) {
                            continuation.resumeWithException(e)
                            return@callback
                        }
                        // Headers and start and end times from the transport result are kept
                        // alongside the decoded message, and a default EmptyMessage stands in when
                        // no body arrived.
                        val response = WireResponse(decoded ?: EmptyMessage(), result.headers, result.startTime, result.endTime)
                        continuation.resume(response)
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.decode("MesrU"), StringDecoder.decode("Re eUn:rsooeipessptcrntroA ") + decoded)
                        }
                    } else {
                        RpcLog.logError(StringDecoder.decode("MesrU"), StringDecoder.decode("Re eUn:rsooeipessptcrntroA ") + result)
                        // A non-successful result never reaches the decoder; it fails the flow
                        // through ErrorDispatcher instead.
                        ErrorDispatcher.resumeWithError(NetException(result.statusCode, result.message, result.errorCode, result.url, result.headers, result.body, result.endTime), continuation)
                    }
                },
            )
            continuation.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("MesrU"), StringDecoder.decode("Re criaooesspweaUntrdetcc Aln"))
                // The returned call handle is the only link to the request once the callback is
                // registered, so cancellation depends on it.
                call.cancel()
            }
        })
    }
}
