/*
 * Wraps one callback-based transport call in a cold Flow that emits a single decoded response.
 * Each collection looks up a Transport, sends the encoded AnchorInfo2, and suspends until the
 * callback resumes it with a WireResponse<FollowStatus> or an exception. Per-call request options
 * win over the constructor's options. Cancelling the collector cancels the underlying call.
 */
package app.proto3

import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import errors.ErrorDispatcher
import app.service.ServiceLocator
import rpc.ProtoRegistry
import rpc.WireResponse
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport

class NetDataSource(
    val serviceName: String,
    val methodName: String,
    val pathName: String,
    val options: RequestOptions?
) : ApiService {

    /**
     * Nothing is sent until the flow is collected, and each new collection issues a fresh request.
     */
    override fun streamEvents(request: AnchorInfo2, retries: Int, requestOptions: RequestOptions?, timeoutMs: Long?, callOptions: CallOptions, tag: String): Flow<WireResponse<FollowStatus>> = flow {
        // Debug logging and the ProtoRegistry registration run only when DebugFlags.enabled is
        // set.
        if (DebugFlags.enabled) {
            RpcLog.logInfo(StringDecoder2.decode("WihfistG"), StringDecoder2.decode("Ciwe:LGueo  FrcoteevslheunIlddeikq") + request)
            ProtoRegistry.register(serviceName, StringDecoder2.decode("W.LoseFdCeeclivhiGlhiwnIoutfGki"), AnchorInfo2.ADAPTER, FollowStatus.ADAPTER)
        }
        
        // The transport is resolved on every collection rather than held in a field.
        val transport = ServiceLocator.get(Transport::class.java)
        
        val response = suspendCancellableCoroutine<WireResponse<FollowStatus>> { continuation ->
            val call = transport.createRequest(
                methodName = methodName,
                pathName = pathName,
                options = requestOptions ?: options,
                serviceName = serviceName,
                subType = StringDecoder2.decode("W.LoseFdCeeclivhiGlhiwnIoutfGki"), 
                retries = retries,
                payload = request.encode(),
                timeoutMs = timeoutMs,
                callOptions = callOptions,
                tag = tag,
                onResponse = { response ->
                    if (response.isSuccessful()) {
                        // The try expression yields the decoded FollowStatus, or null when the
                        // body is null.
                        val result = try {
                            response.body?.let { FollowStatus.ADAPTER.decode(it) }
                        } catch (e: Exception) {
                            // On a decode failure the continuation resumes with the exception. The
                            // labelled return then leaves the callback so it does not also reach
                            // the resume below.
                            continuation.resumeWithException(e)
                            return@createRequest
                        }
                        // A missing body becomes an empty FollowStatus() rather than a failure.
                        // Headers and timing are copied from the transport response either way.
                        continuation.resume(
                            WireResponse(
                                data = result ?: FollowStatus(),
                                headers = response.headers,
                                startTime = response.startTime,
                                endTime = response.endTime
                            )
                        )
                        // This log runs after resume, so it may run after the collector has
                        // already moved on.
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder2.decode("WihfistG"), StringDecoder2.decode("Ciwe vuoklsconLeeihdnple:eIor FsG") + result)
                        }
                    } else {
                        RpcLog.logError(StringDecoder2.decode("WihfistG"), StringDecoder2.decode("Ciwe vuoklsconLeeihdnple:eIor FsG") + response)
                        // A non-successful response is turned into a NetException carrying its
                        // status, error code, url, headers, body and end time.
                        val error = NetException(
                            code = response.statusCode,
                            message = response.message,
                            errorCode = response.errorCode,
                            requestId = response.url,
                            headers = response.headers,
                            body = response.body,
                            endTime = response.endTime
                        )
                        // The error is handed to ErrorDispatcher together with the continuation,
                        // which it is given to resume.
                        ErrorDispatcher.resumeWithError(error, continuation)
                    }
                }
            )

            // If the collecting coroutine is cancelled while waiting, the pending transport call
            // is cancelled as well.
            continuation.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder2.decode("WihfistG"), StringDecoder2.decode("CiwalnosdedcLieFwcuhGe vn lleaIkcoe"))
                call.cancel()
            }
        }
        // The flow emits exactly once and then completes.
        emit(response)
    }
}
