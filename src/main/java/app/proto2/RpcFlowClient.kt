/*
 * Turns four request/response RPCs into cold Kotlin Flows that each emit exactly one WireResponse
 * or fail with an exception. Every method follows the same path. It encodes the request message,
 * looks up the Transport from ServiceLocator and starts a call with the credentials and channel
 * fixed in the constructor. It then suspends until the transport's callback resumes the coroutine.
 * A successful reply is decoded with the response type's ADAPTER and wrapped with the headers and
 * timing data. A failed reply is turned into a NetException for ErrorDispatcher. Cancelling the
 * collector cancels the underlying call.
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
 * Holds only read-only constructor values, shared by every call. Per-call arguments can override
 * defaultOptions, but nothing is stored between calls, so concurrent collections do not interfere
 * with each other.
 */
class RpcFlowClient(
    val channelName: String,
    val appKey: String,
    val userToken: String,
    val defaultOptions: RequestOptions
) : GameRewardBulletChat {

    /**
     * Each collection of the returned Flow sends a new request, because the flow builder is cold.
     * Collecting twice makes two network calls. A collector that is never started makes none.
     */
    override fun fetchUserProfile(
        req: MatchIdMessage,
        operationType: Int,
        options: RequestOptions?,
        overrideTimeoutMillis: Long?,
        callOptions: CallOptions?,
        traceId: String?
    ): Flow<WireResponse<UserProfile>> = flow {
        // suspendCancellableCoroutine bridges the callback-based transport into a suspending
        // value. The block returns once the callback is registered, and the coroutine stays
        // suspended until the continuation is resumed or cancelled.
        val result = suspendCancellableCoroutine<WireResponse<UserProfile>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("Call"), StringDecoder.decode("Sendeoule OluMu horiaebsttCwlMdsde:dosq")+req)
                ProtoRegistry.register(channelName, StringDecoder.decode("CwuaaioohtMoulelslsebSlCdd.OdlnM"), MatchIdMessage.ADAPTER, UserProfile.ADAPTER)
            }

            // The Transport is looked up on every call instead of being cached. The service
            // currently registered at collection time is therefore the one used.
            val transport = ServiceLocator.get(Transport::class.java)
            val reqBytes = req.encode()
            // Passing null for options falls back to defaultOptions. The timeout, call options and
            // trace id are passed on unchanged, even when they are null.
            val call = transport.createRequestWithDefaults(
                appKey = appKey,
                userToken = userToken,
                options = options ?: defaultOptions,
                channelName = channelName,
                serviceMethod = StringDecoder.decode("CwuaaioohtMoulelslsebSlCdd.OdlnM"),
                operationType = operationType,
                requestBody = reqBytes,
                overrideTimeoutMillis = overrideTimeoutMillis,
                callOptions = callOptions,
                traceId = traceId
            ) { apiResp ->
                val bodyBytes = apiResp.body
                // Only a successful reply is decoded. Any other reply goes to the error branch,
                // even if it carries a body.
                if (apiResp.isSuccessful) {
                    // A null body yields null here. It is then replaced by an empty UserProfile(),
                    // so a successful call with no payload still resumes with a value instead of
                    // failing.
                    val resp = try {
                        if (bodyBytes != null) UserProfile.ADAPTER.decode(bodyBytes) else null
                    } catch (e: Exception) {
                        // A decode failure resumes the coroutine with the exception, and the
                        // labeled return skips the normal resume. Without that return, the
                        // continuation would be resumed a second time.
                        cont.resumeWithException(e)
                        return@createRequestWithDefaults
                    }
                    // The wrapped result keeps the reply's headers together with its start and end
                    // times. Callers can read call timing without seeing the raw transport reply.
                    cont.resume(
                        WireResponse(
                            resp ?: UserProfile(),
                            apiResp.headers,
                            apiResp.startTime,
                            apiResp.endTime
                        )
                    )
                    // This logs after resuming, so it may run after the collector has already
                    // received the value. It logs resp, which can be null when the body was
                    // missing.
                    if (DebugFlags.enabled) {
                        RpcLog.logInfo(StringDecoder.decode("Call"), StringDecoder.decode("Sendowtlsobossapsleu ieMlOnCoh dderu:M")+resp)
                    }
                } else {
                    // Failures are logged whether or not debug mode is on, unlike the success
                    // path.
                    RpcLog.logError(StringDecoder.decode("Call"), StringDecoder.decode("Sendowtlsobossapsleu ieMlOnCoh dderu:M")+apiResp)
                    // Copies the status code, message, error code, URL, headers, body and end time
                    // of the failed reply into a NetException. That exception and the continuation
                    // are both handed to ErrorDispatcher.
                    ErrorDispatcher.dispatch(NetException(apiResp.statusCode, apiResp.message, apiResp.errorCode, apiResp.url, apiResp.headers, apiResp.body, apiResp.endTime), cont)
                }
            }
            // This is registered after the call object exists, so a cancellation can reach
            // call.cancel. It logs a warning first and then cancels the transport call.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("Call"), StringDecoder.decode("SendchOawlsCadtocdMeb Mlolwlunsdueasi oe"))
                call.cancel(null)
            }
        }
        // Emits the single result. The Flow then completes, so collectors see at most one value.
        emit(result)
    }

    /**
     * Same pattern as fetchUserProfile, but it sends an EmptyMessage5 request and decodes a
     * TryOutboundCallResult.
     */
    override fun tryOutboundCall(
        req: EmptyMessage5,
        operationType: Int,
        options: RequestOptions?,
        overrideTimeoutMillis: Long?,
        callOptions: CallOptions?,
        traceId: String?
    ): Flow<WireResponse<TryOutboundCallResult>> = flow {
        val result = suspendCancellableCoroutine<WireResponse<TryOutboundCallResult>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("Call"), StringDecoder.decode("Turdb :nuOlrlyqoeeaCettusd ")+req)
                ProtoRegistry.register(channelName, StringDecoder.decode("COCTn.dyloullrblatau"), EmptyMessage5.ADAPTER, TryOutboundCallResult.ADAPTER)
            }

            val transport = ServiceLocator.get(Transport::class.java)
            val reqBytes = req.encode()
            val call = transport.createRequestWithDefaults(
                appKey = appKey,
                userToken = userToken,
                options = options ?: defaultOptions,
                channelName = channelName,
                serviceMethod = StringDecoder.decode("COCTn.dyloullrblatau"),
                operationType = operationType,
                requestBody = reqBytes,
                overrideTimeoutMillis = overrideTimeoutMillis,
                callOptions = callOptions,
                traceId = traceId
            ) { apiResp ->
                val bodyBytes = apiResp.body
                if (apiResp.isSuccessful) {
                    val resp = try {
                        // A null body becomes a default TryOutboundCallResult() below, not an
                        // error.
                        if (bodyBytes != null) TryOutboundCallResult.ADAPTER.decode(bodyBytes) else null
                    } catch (e: Exception) {
                        // The return after resumeWithException prevents the continuation from also
                        // being resumed with a value.
                        cont.resumeWithException(e)
                        return@createRequestWithDefaults
                    }
                    cont.resume(
                        WireResponse(
                            resp ?: TryOutboundCallResult(),
                            apiResp.headers,
                            apiResp.startTime,
                            apiResp.endTime
                        )
                    )
                    if (DebugFlags.enabled) {
                        RpcLog.logInfo(StringDecoder.decode("Call"), StringDecoder.decode("Tur:oerCnbptod  auOnleslys")+resp)
                    }
                } else {
                    RpcLog.logError(StringDecoder.decode("Call"), StringDecoder.decode("Tur:oerCnbptod  auOnleslys")+apiResp)
                    // Non-success replies are handed to ErrorDispatcher along with the
                    // continuation, as in the other methods.
                    ErrorDispatcher.dispatch(NetException(apiResp.statusCode, apiResp.message, apiResp.errorCode, apiResp.url, apiResp.headers, apiResp.body, apiResp.endTime), cont)
                }
            }
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("Call"), StringDecoder.decode("TuwetlcbadCnnade urc lOlayso"))
                // Cancels the in-flight transport call when the collecting coroutine is cancelled.
                call.cancel(null)
            }
        }
        emit(result)
    }

    /**
     * Same pattern again, sending a MatchCancel and decoding a RebateEmptyResponse.
     */
    override fun cancelMatch(
        req: MatchCancel,
        operationType: Int,
        options: RequestOptions?,
        overrideTimeoutMillis: Long?,
        callOptions: CallOptions?,
        traceId: String?
    ): Flow<WireResponse<RebateEmptyResponse>> = flow {
        val result = suspendCancellableCoroutine<WireResponse<RebateEmptyResponse>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("Call"), StringDecoder.decode("CtlscnqauueadotbeCneluOdr : le")+req)
                ProtoRegistry.register(channelName, StringDecoder.decode("CculOandaClaouC.eblltln"), MatchCancel.ADAPTER, RebateEmptyResponse.ADAPTER)
            }

            val transport = ServiceLocator.get(Transport::class.java)
            val reqBytes = req.encode()
            val call = transport.createRequestWithDefaults(
                appKey = appKey,
                userToken = userToken,
                options = options ?: defaultOptions,
                channelName = channelName,
                serviceMethod = StringDecoder.decode("CculOandaClaouC.eblltln"),
                operationType = operationType,
                requestBody = reqBytes,
                overrideTimeoutMillis = overrideTimeoutMillis,
                callOptions = callOptions,
                traceId = traceId
            ) { apiResp ->
                val bodyBytes = apiResp.body
                if (apiResp.isSuccessful) {
                    val resp = try {
                        // For example, a successful reply whose body is null resumes with
                        // RebateEmptyResponse() together with that reply's headers and times.
                        if (bodyBytes != null) RebateEmptyResponse.ADAPTER.decode(bodyBytes) else null
                    } catch (e: Exception) {
                        // A body that fails to decode surfaces as the decoder's exception, not as
                        // a NetException.
                        cont.resumeWithException(e)
                        return@createRequestWithDefaults
                    }
                    cont.resume(
                        WireResponse(
                            resp ?: RebateEmptyResponse(),
                            apiResp.headers,
                            apiResp.startTime,
                            apiResp.endTime
                        )
                    )
                    if (DebugFlags.enabled) {
                        RpcLog.logInfo(StringDecoder.decode("Call"), StringDecoder.decode("CtlnedpcCsurnla Oonb :luseoea")+resp)
                    }
                } else {
                    RpcLog.logError(StringDecoder.decode("Call"), StringDecoder.decode("CtlnedpcCsurnla Oonb :luseoea")+apiResp)
                    // The error branch builds its NetException the same way fetchUserProfile does.
                    ErrorDispatcher.dispatch(NetException(apiResp.statusCode, apiResp.message, apiResp.errorCode, apiResp.url, apiResp.headers, apiResp.body, apiResp.endTime), cont)
                }
            }
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("Call"), StringDecoder.decode("Ctlanuaebwdncl cle olnaCseuOcda"))
                call.cancel(null)
            }
        }
        // Emits the single response, and the flow then completes.
        emit(result)
    }

    /**
     * Same pattern once more, sending an AnchorUidMessage and decoding a LastCallTimeMessage.
     */
    override fun getLastCallTime(
        req: AnchorUidMessage,
        operationType: Int,
        options: RequestOptions?,
        overrideTimeoutMillis: Long?,
        callOptions: CallOptions?,
        traceId: String?
    ): Flow<WireResponse<LastCallTimeMessage>> = flow {
        val result = suspendCancellableCoroutine<WireResponse<LastCallTimeMessage>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("Call"), StringDecoder.decode("Gardt :luLeemtqCeeiTetsasl ")+req)
                ProtoRegistry.register(channelName, StringDecoder.decode("CLTGl.lteCalletmisaa"), AnchorUidMessage.ADAPTER, LastCallTimeMessage.ADAPTER)
            }

            val transport = ServiceLocator.get(Transport::class.java)
            val reqBytes = req.encode()
            val call = transport.createRequestWithDefaults(
                appKey = appKey,
                userToken = userToken,
                options = options ?: defaultOptions,
                channelName = channelName,
                serviceMethod = StringDecoder.decode("CLTGl.lteCalletmisaa"),
                operationType = operationType,
                requestBody = reqBytes,
                overrideTimeoutMillis = overrideTimeoutMillis,
                callOptions = callOptions,
                traceId = traceId
            ) { apiResp ->
                val bodyBytes = apiResp.body
                if (apiResp.isSuccessful) {
                    val resp = try {
                        // A null body becomes a default LastCallTimeMessage() below.
                        if (bodyBytes != null) LastCallTimeMessage.ADAPTER.decode(bodyBytes) else null
                    } catch (e: Exception) {
                        // On a decode error the coroutine fails with that exception, and the
                        // labeled return skips the success resume.
                        cont.resumeWithException(e)
                        return@createRequestWithDefaults
                    }
                    cont.resume(
                        WireResponse(
                            resp ?: LastCallTimeMessage(),
                            apiResp.headers,
                            apiResp.startTime,
                            apiResp.endTime
                        )
                    )
                    if (DebugFlags.enabled) {
                        RpcLog.logInfo(StringDecoder.decode("Call"), StringDecoder.decode("Gar:CeeTntpsol  iaLleesmts")+resp)
                    }
                } else {
                    RpcLog.logError(StringDecoder.decode("Call"), StringDecoder.decode("Gar:CeeTntpsol  iaLleesmts")+apiResp)
                    // Non-success replies go to ErrorDispatcher with the continuation.
                    ErrorDispatcher.dispatch(NetException(apiResp.statusCode, apiResp.message, apiResp.errorCode, apiResp.url, apiResp.headers, apiResp.body, apiResp.endTime), cont)
                }
            }
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("Call"), StringDecoder.decode("GawesectadTnlale aec lLmitsC"))
                // Stops the transport call when collection is cancelled.
                call.cancel(null)
            }
        }
        // Emits the single result and ends the flow.
        emit(result)
    }

}
