package transport.api

import app.api2.ApiResponse
import app.api2.CallOptions
import com.prirerex.lib.wire.publish.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.ByteString
import kotlin.coroutines.resume

/**
 * [Transport.Defaults] for Kotlin callers, who hand the transport in first and name the trailing
 * arguments (the Java class takes neither names nor left-out arguments). The first seven arguments
 * are createRequest's url, path, request options, request tag, request name, retry count and body;
 * requestPoolSize is the timeout, priority the call options, fallbackNodeMask the control tag.
 *
 * The transport knows only unary calls, so the stream, download and upload shapes are built on it:
 * a stream or download delivers the one response as its only element/progress update.
 */
object TransportDefaults {

    fun createRequestWithDefaults(
        transport: Transport, url: String?, path: String?, options: Any?, requestTag: String?,
        requestName: String?, retryCount: Int, body: ByteArray?, requestPoolSize: Long? = null,
        priority: CallOptions? = null, fallbackNodeMask: String? = null, callback: (ApiResponse) -> Unit
    ): Deferred<Unit> = transport.createRequestWithDefaults(
        url, path, options, requestTag, requestName, retryCount, body,
        timeout = requestPoolSize, callOptions = priority, tag = fallbackNodeMask, callback = callback
    )

    /** A server stream: every response becomes an element; a failed one ends the flow with a [NetException]. */
    fun createStreamRequestWithDefaults(
        transport: Transport, url: String?, path: String?, options: Any?, requestTag: String?,
        requestName: String?, retryCount: Int, body: ByteArray?, requestPoolSize: Long? = null,
        priority: CallOptions? = null, fallbackNodeMask: String? = null
    ): Flow<ApiResponse> = callbackFlow {
        val call = createRequestWithDefaults(
            transport, url, path, options, requestTag, requestName, retryCount, body,
            requestPoolSize, priority, fallbackNodeMask
        ) { response ->
            if (response.isSuccessful) {
                trySend(response)
                close()
            } else {
                close(response.toNetException())
            }
        }
        awaitClose { call.cancel(null) }
    }

    /** A download: [onProgress] gets the received response, then [callback] the final answer. */
    fun createDownloadWithDefaults(
        transport: Transport, url: String?, path: String?, options: Any?, requestTag: String?,
        requestName: String?, retryCount: Int, body: ByteArray?, requestPoolSize: Long? = null,
        priority: CallOptions? = null, fallbackNodeMask: String? = null,
        onProgress: (ApiResponse) -> Unit, callback: (ApiResponse) -> Unit
    ): Deferred<Unit> = createRequestWithDefaults(
        transport, url, path, options, requestTag, requestName, retryCount, body,
        requestPoolSize, priority, fallbackNodeMask
    ) { response ->
        if (response.isSuccessful) onProgress(response)
        callback(response)
    }

    /** An upload of [body]: [onProgress] (if given) hears of the sent body before [callback] gets the answer. */
    fun createUploadWithDefaults(
        transport: Transport, url: String?, path: String?, options: Any?, requestTag: String?,
        requestName: String?, retryCount: Int, body: ByteArray?, requestPoolSize: Long? = null,
        priority: CallOptions? = null, fallbackNodeMask: String? = null,
        onProgress: ((ApiResponse) -> Unit)? = null, callback: (ApiResponse) -> Unit
    ): Deferred<Unit> = createDownloadWithDefaults(
        transport, url, path, options, requestTag, requestName, retryCount, body,
        requestPoolSize, priority, fallbackNodeMask, onProgress ?: {}, callback
    )

    /**
     * A two-way stream started by one request: each answer is an element whose client_event carries
     * the reply body and server_event its headers and times (the same response here).
     */
    fun createBiStreamWithDefaults(
        transport: Transport, url: String?, path: String?, options: Any?, requestTag: String?,
        requestName: String?, retryCount: Int, body: ByteArray?, requestPoolSize: Long? = null,
        priority: CallOptions? = null, fallbackNodeMask: String? = null
    ): Flow<StreamEvent> = callbackFlow {
        val call = createRequestWithDefaults(
            transport, url, path, options, requestTag, requestName, retryCount, body,
            requestPoolSize, priority, fallbackNodeMask
        ) { response ->
            if (response.isSuccessful) {
                trySend(StreamEvent(response, response))
                close()
            } else {
                close(response.toNetException())
            }
        }
        awaitClose { call.cancel(null) }
    }

    /**
     * A two-way stream fed by [flow]: every outgoing message is sent as one request and every
     * answer handed to [onEvent]. The returned job ends when [flow] does; cancel it to stop.
     */
    fun createBiStreamWithDefaults(
        transport: Transport, url: String?, path: String?, options: Any?, requestTag: String?,
        requestName: String?, retryCount: Int, flow: Flow<ByteString>, requestPoolSize: Long? = null,
        priority: CallOptions? = null, fallbackNodeMask: String? = null, onEvent: (ApiResponse) -> Unit
    ): Job = CoroutineScope(Dispatchers.IO).launch {
        flow.collect { message ->
            val response = suspendCancellableCoroutine<ApiResponse> { cont ->
                val call = createRequestWithDefaults(
                    transport, url, path, options, requestTag, requestName, retryCount,
                    message.toByteArray(), requestPoolSize, priority, fallbackNodeMask
                ) { cont.resume(it) }
                cont.invokeOnCancellation { call.cancel(null) }
            }
            onEvent(response)
        }
    }

    private fun ApiResponse.toNetException(): NetException =
        NetException(statusCode, message, errorCode, url, headers, body, seqId)
}

/** One element of a two-way stream: what came back for the client's message and the server's side of it. */
class StreamEvent(
    @JvmField val client_event: ApiResponse?,
    @JvmField val server_event: ApiResponse?,
)
