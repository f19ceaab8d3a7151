/*
 * Turns three remote audit calls into Kotlin flows by wrapping a callback-based Transport request
 * in a cancellable coroutine. Each method encodes its request message and sends it under a decoded
 * method name, together with this client's identity fields. When the callback fires, a successful
 * result is decoded with the response adapter and resumes the coroutine. A failed result becomes a
 * NetException that is passed to ErrorDispatcher along with the continuation. Cancelling the
 * collecting coroutine cancels the underlying transport call.
 */
package audit

import StringDecoder.StringDecoder
import com.prirerex.lib.wire.publish.NetException
import errors.ErrorDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.service.ServiceLocator
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.api2.CallOptions
import app.api2.RequestOptions
import rpc.ProtoRegistry
import rpc.WireResponse
import transport.api.Transport

/**
 * Holds the identity and default options sent with every call; config is used only when a call's
 * own requestOptions is null.
 */
class WireClient(
    val appId: String,
    val userToken: String?,
    val deviceId: String?,
    val config: RequestOptions?
) : AuditSceneService {

    /**
     * Builds a cold flow, so each collection sends a fresh request; it emits one
     * WireResponse<AuditOptionList> once the callback resumes the coroutine, or fails with the
     * exception delivered to it.
     */
    override fun streamAuditScenes(
        request: EmptyMessage2,
        type: Int,
        requestOptions: RequestOptions?,
        timeoutMs: Long?,
        callOptions: CallOptions?,
        appPackage: String?
    ): Flow<WireResponse<AuditOptionList>> = flow {
        // Suspends the flow until the transport callback completes the continuation or the
        // collector is cancelled; the name holds a decoded WireResponse, not raw bytes.
        val responseBytes = suspendCancellableCoroutine<WireResponse<AuditOptionList>> { continuation ->
            val targetDerivative = StringDecoder.decode("Aimnd")
            // fQN and methodFullName are decoded from the same text, so the debug registration and
            // the real request use the same method name.
            val fQN = StringDecoder.decode("AsenimdiRinauAtoL.std")
            val methodFullName = StringDecoder.decode("AsenimdiRinauAtoL.std")
            // Logging the request and registering both adapters with ProtoRegistry happen only
            // when DebugFlags.enabled is set; the request is sent either way.
            if (DebugFlags.enabled) {
                RpcLog.info(targetDerivative, StringDecoder.decode("Ltrdd :RutniosqieesaetuAse ") + request)
                ProtoRegistry.register(appId, fQN, EmptyMessage2.ADAPTER, AuditOptionList.ADAPTER)
            }
            
            // The transport is fetched from ServiceLocator on every call rather than kept in a
            // field, so whichever instance is registered at call time is used.
            val transport = ServiceLocator.get(Transport::class.java)
            val rawBytes = request.encode()
            
            // The eighth parameter is left at its default value
            val call = transport.createRequest(
                userToken,
                deviceId,
                requestOptions ?: config,
                appId,
                methodFullName,
                type,
                rawBytes,
                timeoutMs = timeoutMs,
                callOptions = callOptions,
                appPackage = appPackage
            ) { dz ->
                if (dz.isSuccessful) {
                    // A missing body yields null here rather than an error; the resume below then
                    // substitutes an empty AuditOptionList.
                    val result = try {
                        dz.body?.let { AuditOptionList.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        // A body that fails to decode ends the flow with that exception; the early
                        // return stops the callback from also resuming with a value, which a
                        // continuation does not allow twice.
                        continuation.resumeWithException(e)
                        return@createRequest
                    }
                    // Headers and start and end times come from the transport result, so callers
                    // get them even when the body was empty.
                    continuation.resume(WireResponse(result ?: AuditOptionList(), dz.headers, dz.startTime, dz.endTime))
                    if (DebugFlags.enabled) RpcLog.info(StringDecoder.decode("Aimnd"), StringDecoder.decode("Ltr:ieiandpuoe  sAtRnesoss") + result)
                } else {
                    RpcLog.error(StringDecoder.decode("Aimnd"), StringDecoder.decode("Ltr:ieiandpuoe  sAtRnesoss") + dz)
                    // Status code, message, error code, URL, headers, body and end time go into
                    // the NetException; the continuation is handed to ErrorDispatcher instead of
                    // being resumed here.
                    ErrorDispatcher.dispatch(NetException(dz.statusCode, dz.message, dz.errorCode, dz.url, dz.headers, dz.body, dz.endTime), continuation)
                }
            }
            
            // Registered once the call object exists, so cancelling the collector cancels that
            // in-flight request.
            continuation.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("Aimnd"), StringDecoder.decode("LtweuncdadanRaee Aic ltosssi"))
                call.cancel(null)
            }
        }
        // Reached only after the suspension returns a value, so each collection emits at most one
        // element.
        emit(responseBytes)
    }

    /**
     * Follows the same path as streamAuditScenes but sends an AuditRecord and expects an
     * EmptyMessage reply.
     */
    override fun streamAuditEvents(
        request: AuditRecord,
        type: Int,
        requestOptions: RequestOptions?,
        timeoutMs: Long?,
        callOptions: CallOptions?,
        appPackage: String?
    ): Flow<WireResponse<EmptyMessage>> = flow {
        val responseBytes = suspendCancellableCoroutine<WireResponse<EmptyMessage>> { continuation ->
            val targetDerivative = StringDecoder.decode("Aimnd")
            val fQN = StringDecoder.decode("AdmLAievd.tiniu")
            val methodFullName = StringDecoder.decode("AdmLAievd.tiniu")
            // Registers AuditRecord and EmptyMessage adapters under appId and fQN only on the
            // debug path.
            if (DebugFlags.enabled) {
                RpcLog.info(targetDerivative, StringDecoder.decode("Aettudqisv eere:iLd u") + request)
                ProtoRegistry.register(appId, fQN, AuditRecord.ADAPTER, EmptyMessage.ADAPTER)
            }
            
            val transport = ServiceLocator.get(Transport::class.java)
            val rawBytes = request.encode()
            
            // The eighth parameter is left at its default value
            val call = transport.createRequest(
                userToken,
                deviceId,
                requestOptions ?: config,
                appId,
                methodFullName,
                type,
                rawBytes,
                timeoutMs = timeoutMs,
                callOptions = callOptions,
                appPackage = appPackage
            ) { dz ->
                if (dz.isSuccessful) {
                    val result = try {
                        dz.body?.let { EmptyMessage.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                        return@createRequest
                    }
                    // Even an empty acknowledgement resumes with a WireResponse, so callers can
                    // still read headers and timing; a null body becomes EmptyMessage().
                    continuation.resume(WireResponse(result ?: EmptyMessage(), dz.headers, dz.startTime, dz.endTime))
                    if (DebugFlags.enabled) RpcLog.info(StringDecoder.decode("Aimnd"), StringDecoder.decode("AesLotnv s idie:erup") + result)
                } else {
                    RpcLog.error(StringDecoder.decode("Aimnd"), StringDecoder.decode("AesLotnv s idie:erup") + dz)
                    // Failure handling matches the other methods: the NetException and the
                    // continuation go to ErrorDispatcher.
                    ErrorDispatcher.dispatch(NetException(dz.statusCode, dz.message, dz.errorCode, dz.url, dz.headers, dz.body, dz.endTime), continuation)
                }
            }
            
            // Cancelling the collector of streamAuditEvents stops its pending transport call as
            // well.
            continuation.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("Aimnd"), StringDecoder.decode("Aenisdweadavtleuic Lc "))
                call.cancel(null)
            }
        }
        emit(responseBytes)
    }

    /**
     * Sends an EmptyPayload and returns AuditStats; like the other methods it emits once for each
     * collection.
     */
    override fun streamAuditLogs(
        request: EmptyPayload,
        type: Int,
        requestOptions: RequestOptions?,
        timeoutMs: Long?,
        callOptions: CallOptions?,
        appPackage: String?
    ): Flow<WireResponse<AuditStats>> = flow {
        val responseBytes = suspendCancellableCoroutine<WireResponse<AuditStats>> { continuation ->
            val targetDerivative = StringDecoder.decode("Aimnd")
            val fQN = StringDecoder.decode("AeAardiitDaamuunDtdQyl.iy")
            val methodFullName = StringDecoder.decode("AeAardiitDaamuunDtdQyl.iy")
            if (DebugFlags.enabled) {
                RpcLog.info(targetDerivative, StringDecoder.decode("Qlaeeur:y  duDartyqAdsDteeiatiu") + request)
                ProtoRegistry.register(appId, fQN, EmptyPayload.ADAPTER, AuditStats.ADAPTER)
            }
            
            val transport = ServiceLocator.get(Transport::class.java)
            val rawBytes = request.encode()
            
            // The eighth parameter is left at its default value
            val call = transport.createRequest(
                userToken,
                deviceId,
                requestOptions ?: config,
                appId,
                methodFullName,
                type,
                rawBytes,
                timeoutMs = timeoutMs,
                callOptions = callOptions,
                appPackage = appPackage
            ) { dz ->
                if (dz.isSuccessful) {
                    val result = try {
                        // When the body is null, the let is skipped and AuditStats() is used
                        // below; a decode exception instead ends the flow with that error.
                        dz.body?.let { AuditStats.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                        return@createRequest
                    }
                    continuation.resume(WireResponse(result ?: AuditStats(), dz.headers, dz.startTime, dz.endTime))
                    if (DebugFlags.enabled) RpcLog.info(StringDecoder.decode("Aimnd"), StringDecoder.decode("QlaordeuusyDeAnystertiai  :aDp") + result)
                } else {
                    RpcLog.error(StringDecoder.decode("Aimnd"), StringDecoder.decode("QlaordeuusyDeAnystertiai  :aDp") + dz)
                    // Errors are logged unconditionally, unlike the success log, which needs
                    // DebugFlags.enabled.
                    ErrorDispatcher.dispatch(NetException(dz.statusCode, dz.message, dz.errorCode, dz.url, dz.headers, dz.body, dz.endTime), continuation)
                }
            }
            
            continuation.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("Aimnd"), StringDecoder.decode("QlacuA eatciwdinuadeaDe slyDtray"))
                // Cancelling the collector of streamAuditLogs stops its pending transport call as
                // well.
                call.cancel(null)
            }
        }
        // Emission happens in the flow's own coroutine after resumption, not inside the transport
        // callback.
        emit(responseBytes)
    }

}
