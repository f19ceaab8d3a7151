/*
 * Adapts a callback-style response into the continuation of a suspended call for
 * PrivateRoomCallInfoMessage. A successful body is decoded and wrapped with headers and timings.
 * An unsuccessful response is logged and dispatched as a NetException.
 */
package app.proto2

import app.api2.ApiResponse
import com.prirerex.lib.wire.publish.NetException
import errors.ErrorDispatcher
import kotlinx.coroutines.CancellableContinuation
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import rpc.WireResponse
import StringDecoder.StringDecoder

class RequestFlowDeltaCallback(private val continuation: CancellableContinuation<WireResponse<PrivateRoomCallInfoMessage>>) : (Any?) -> Unit {
    override fun invoke(resp: Any?) {
        val apiResp = resp as ApiResponse
        if (apiResp.isSuccessful) {
            // A missing body falls back to an empty message
            val msg = try {
                // The Wire adapter throws on malformed bytes; the catch below turns that into a
                // failed resume instead of an exception escaping the callback.
                apiResp.body?.let { PrivateRoomCallInfoMessage.ADAPTER.decode(it) }
            } catch (e: Exception) {
                continuation.resumeWith(Result.Companion.failure(e))
                return
            }
            continuation.resumeWith(Result.Companion.success(WireResponse(msg ?: PrivateRoomCallInfoMessage(), apiResp.headers, apiResp.startTime, apiResp.endTime)))
            if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.decode("PoetRmvioar"), StringDecoder.decode("I etse sinno:teripa") + msg)
        } else {
            // Error logging does not depend on DebugFlags, unlike the success log.
            RpcLog.logError(StringDecoder.decode("PoetRmvioar"), StringDecoder.decode("I etse sinno:teripa") + apiResp)
            ErrorDispatcher.dispatch(NetException(apiResp.statusCode, apiResp.message, apiResp.errorCode, apiResp.url, apiResp.headers, apiResp.body, apiResp.endTime), continuation)
        }
    }
}
