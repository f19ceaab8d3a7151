package rpc

import app.api2.ApiResponse
import app.api2.CallOptions
import app.api2.RequestOptions
import app.core3.Failure
import app.core3.Result2
import app.core3.Success
import app.service.ServiceLocator
import com.prirerex.lib.wire.publish.NetException
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import errors.ErrorDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport

/**
 * One Wire call over the registered Transport, for the clients written here (the tree's own clients
 * each spell it out): each collection sends one request for [method] of [service] at [host]/[path]
 * and emits the reply decoded with [reply] (an empty body is the reply's default message), or fails
 * with the NetException of an unsuccessful answer.
 */
fun <R : Any> wireCall(host: String, path: String, options: RequestOptions, service: String, method: String,
                       serial: Int, request: Message<*, *>, reply: ProtoAdapter<R>, timeoutMs: Long?,
                       callOptions: CallOptions?, tag: String?): Flow<WireResponse<R>> = flow {
    emit(suspendCancellableCoroutine { cont ->
        val call = ServiceLocator.get(Transport::class.java).createRequest(host, path, options,
            service, method, serial, request.encode(), null, timeoutMs, callOptions, tag) { resp: ApiResponse ->
            if (resp.isSuccessful) {
                cont.resumeWith(runCatching { WireResponse(reply.decode(resp.body ?: ByteArray(0)), resp.headers, resp.startTime, resp.endTime) })
            } else {
                ErrorDispatcher.dispatch(NetException(resp.statusCode, resp.message, resp.errorCode, resp.url, resp.headers, resp.body, resp.endTime), cont)
            }
        }
        cont.invokeOnCancellation { call.cancel(null) }
    })
}

/** The first reply of a Wire call as a Success (its message, end time and headers), or a Failure with what went wrong. */
suspend fun <T> firstResult(flow: Flow<WireResponse<T>>): Result2<T> =
    try {
        val response = flow.first()
        Success(response.message, response.endTime, response.headers)
    } catch (e: Exception) {
        Failure(e)
    }
