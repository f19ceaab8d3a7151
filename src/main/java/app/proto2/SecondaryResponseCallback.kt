/*
 * Completes a coroutine waiting for a PrivateRoomInfoResponse once a callback-based ApiResponse
 * arrives. On success it decodes the body with the message adapter and resumes with a WireResponse
 * that also carries the headers and timing. Decoding errors resume the caller exceptionally.
 * Failed responses are logged, converted to a NetException and routed, with the continuation,
 * through ErrorDispatcher.
 */
package app.proto2

import app.api2.ApiResponse
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.error.ErrorDispatcher
import StringDecoder.StringDecoder
import rpc.WireResponse
import com.prirerex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * 请求响应回调，处理解码与错误分发。
 */
class SecondaryResponseCallback(
    private val continuation: CancellableContinuation<WireResponse<PrivateRoomInfoResponse>>,
) : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        if (response.isSuccessful) {
            val decoded = try {
                // With no body, the let is skipped and decoded stays null.
                response.body?.let { PrivateRoomInfoResponse.ADAPTER.decode(it) }
            } catch (e: Exception) {
                continuation.resumeWithException(e)
                // Returning here matters because the continuation has already been resumed with
                // the exception.
                return
            }
            // A null decode result falls back to an empty PrivateRoomInfoResponse, so the caller
            // never receives a null payload.
            val wireResponse = WireResponse(decoded ?: PrivateRoomInfoResponse(), response.headers, response.startTime, response.endTime)
            continuation.resume(wireResponse)
            // The debug log runs only after the caller has been resumed.
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("PoetRmvioar"), StringDecoder.decode("Uoe mpao:nefdsotsnpRr eoI") + decoded)
            }
        } else {
            RpcLog.logError(StringDecoder.decode("PoetRmvioar"), StringDecoder.decode("Uoe mpao:nefdsotsnpRr eoI") + response)
            // Here the dispatcher, not this method, receives the continuation, so no resume call
            // appears in this branch.
            ErrorDispatcher.dispatchError(
                NetException(
                    response.statusCode,
                    response.message,
                    response.errorCode,
                    response.url,
                    response.headers,
                    response.body,
                    response.endTime,
                ),
                continuation,
            )
        }
    }
}
