/*
 * Turns two remote calls into cold Flows that each emit exactly one decoded WireResponse. Each
 * call encodes the request message and builds a call through the Transport from ServiceLocator.
 * The coroutine then suspends until the call's callback decodes a successful body or hands a
 * failure to ErrorDispatcher. Both methods share the constructor's service, method, tag and
 * fallbackTarget, so they send to the same service and method name. Nothing is sent until a Flow
 * is collected, and each collection issues a fresh call.
 */
package app.freecard

import StringDecoder.StringDecoder
import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import com.prirerex.lib.wire.publish.NetException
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

/**
 * The tag is both the reqName sent with each call and the key for debug ProtoRegistry
 * registration. fallbackTarget applies only when a caller passes null options.
 */
class FeedRepository(
    @JvmField val tag: String,
    @JvmField val service: String,
    @JvmField val method: String,
    @JvmField val fallbackTarget: RequestOptions?
) : FeedApi {
    /**
     * The canceled value is passed to the transport as the retry setting, and contextOf as the
     * timeout.
     */
    override fun fetchResponse(
        message: FreeCardRequest,
        canceled: Int,
        requestTrailing: RequestOptions?,
        contextOf: Long?,
        optionsNullable: CallOptions?,
        traceId: String?
    ): Flow<WireResponse<EmptyResponse>> = flow {
        // Bridges the transport callback into a suspension, so the flow resumes only when the
        // callback or cancellation completes the continuation.
        val response = suspendCancellableCoroutine<WireResponse<EmptyResponse>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("FreraedC"), StringDecoder.decode("Reee:rrupr  aroptCeesOeraFtdodetrq") + message)
                // Adapter registration happens only while debug flags are on, so with logging off
                // nothing is registered here.
                ProtoRegistry.register(tag, StringDecoder.decode("F.rpepaoRCroOaeeeCdeteFtradrrrr"), FreeCardRequest.ADAPTER, EmptyResponse.ADAPTER)
            }
            // The transport is looked up on every collection rather than held as a field.
            val transport = ServiceLocator.get(Transport::class.java)
            val requestBytes = message.encode()
             val call = transport.createRequestWithDefaults(
                serviceName = service,
                methodName = method,
                target = requestTrailing ?: fallbackTarget,
                reqName = tag,
                rspName = StringDecoder.decode("F.rpepaoRCroOaeeeCdeteFtradrrrr"),
                retry = canceled,
                requestBytes = requestBytes,
                timeout = contextOf,
                callOptions = optionsNullable,
                traceId = traceId,
                onSuccess = onSuccess@{ result ->
                    if (result.isSuccessful) {
                        // A null body gives a null value here, which later becomes a default
                        // EmptyResponse rather than an error.
                        val responseHeader =
                            try {
                                result.body?.let { EmptyResponse.ADAPTER.decode(it) }
                            } catch (e: Exception) {
                                // A decode failure resumes with the exception and returns at once,
                                // so the success resume below never runs a second time.
                                cont.resumeWithException(e)
                                return@onSuccess
                            }
                        // The resume happens before the debug log. With a missing body the log
                        // shows null, while the emitted value is the default instance.
                        cont.resume(WireResponse(responseHeader ?: EmptyResponse(), result.headers, result.startTime, result.endTime))
                        if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.decode("FreraedC"), StringDecoder.decode("Reee eaorOsopnrrpteoFpdC:etrr asr") + responseHeader)
                    } else {
                        RpcLog.logError(StringDecoder.decode("FreraedC"), StringDecoder.decode("Reee eaorOsopnrrpteoFpdC:etrr asr") + result)
                        // This branch never resumes the continuation itself; the continuation is
                        // passed to ErrorDispatcher.report together with the NetException built
                        // from the result.
                        ErrorDispatcher.report(NetException(result.statusCode, result.message, result.errorCode, result.url, result.headers, result.body, result.endTime), cont)
                    }
                }
            )

            // If the collecting coroutine is cancelled while waiting, the pending transport call
            // is cancelled too.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("FreraedC"), StringDecoder.decode("ReealFpsdCocrteawoaerp en Odratrcre"))
                call.cancel()
            }
        }

        // Emits the single response, after which the flow completes.
        emit(response)
    }

    /**
     * Follows the same steps as fetchResponse, but sends an EmptyRequest and decodes a
     * FreeCardDetailList under its own response name.
     */
    override fun fetchFeed(
        message: EmptyRequest,
        canceled: Int,
        requestTrailing: RequestOptions?,
        contextOf: Long?,
        optionsNullable: CallOptions?,
        traceId: String?
    ): Flow<WireResponse<FreeCardDetailList>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<FreeCardDetailList>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("FreraedC"), StringDecoder.decode("Garde :ruFoeftqCeenIetersd ") + message)
                ProtoRegistry.register(tag, StringDecoder.decode("F.CredaeeeCrGoIrFafdrnte"), EmptyRequest.ADAPTER, FreeCardDetailList.ADAPTER)
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val requestBytes = message.encode()
             val call = transport.createRequestWithDefaults(
                serviceName = service,
                methodName = method,
                target = requestTrailing ?: fallbackTarget,
                reqName = tag,
                rspName = StringDecoder.decode("F.CredaeeeCrGoIrFafdrnte"),
                retry = canceled,
                requestBytes = requestBytes,
                timeout = contextOf,
                callOptions = optionsNullable,
                traceId = traceId,
                onSuccess = onSuccess@{ result ->
                    if (result.isSuccessful) {
                        val responseHeader =
                            try {
                                // A null body yields null, which is replaced with an empty
                                // FreeCardDetailList when resuming.
                                result.body?.let { FreeCardDetailList.ADAPTER.decode(it) }
                            } catch (e: Exception) {
                                cont.resumeWithException(e)
                                // Returning here after resumeWithException keeps the continuation
                                // from being resumed twice.
                                return@onSuccess
                            }
                        cont.resume(WireResponse(responseHeader ?: FreeCardDetailList(), result.headers, result.startTime, result.endTime))
                        if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.decode("FreraedC"), StringDecoder.decode("Gar:CeeInepeod  nrFroesfts") + responseHeader)
                    } else {
                        RpcLog.logError(StringDecoder.decode("FreraedC"), StringDecoder.decode("Gar:CeeInepeod  nrFroesfts") + result)
                        // As in fetchResponse, completing the continuation on failure is left to
                        // ErrorDispatcher.report.
                        ErrorDispatcher.report(NetException(result.statusCode, result.message, result.errorCode, result.url, result.headers, result.body, result.endTime), cont)
                    }
                }
            )

            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("FreraedC"), StringDecoder.decode("GaweeoceadInrade rec lFfntsC"))
                // Stops the in-flight feed request once its collector is cancelled.
                call.cancel()
            }
        }

        emit(response)
    }
}
