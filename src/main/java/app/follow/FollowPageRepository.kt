/*
 * Fetches one follow page over a callback-based transport and exposes it as a cold Flow that emits
 * at most one response per collection. Each collection suspends on a cancellable coroutine, builds
 * a transport request from the constructor values plus per-call options, and resumes it from the
 * transport callback. Success yields a decoded page wrapped with headers and timings; decode
 * failures and unsuccessful responses end in an exception instead. Cancelling the collector
 * cancels the transport job.
 */
package app.follow

import app.api2.CallOptions
import app.api2.RequestOptions
import StringDecoder.StringDecoder as StringDecoder2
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
import transport.api.Transport

/**
 * The path serves both as the request path and, in debug mode, as the service name for proto
 * registration; fallbackHost applies only when a call passes no requestOptions.
 */
internal class FollowPageRepository(
    val path: String,
    val appId: String,
    val nonce: String,
    val fallbackHost: RequestOptions?,
) : FollowPageApi {
    // Sends the request through the transport and emits the decoded page once it answers.
    override fun fetchPages(
        request: PageMessage,
        priority: Int,
        requestOptions: RequestOptions?,
        timeoutMillis: Long?,
        callOptions: CallOptions,
        debugTag: String,
    ): Flow<WireResponse<FollowPage>> = flow {
        // Nothing is emitted until the continuation resumes; if it resumes with an exception, that
        // exception reaches the collector and the flow ends without emitting.
        emit(
            suspendCancellableCoroutine { cont ->
                if (DebugFlags.enabled) {
                    // While debug flags are on, the adapters are registered again on every
                    // collection.
                    RpcLog.logInfo(StringDecoder2.decode("Floowl"), StringDecoder2.decode("Loe:lqiatleosP rgFtw deesu") + request)
                    ProtoRegistry.register(
                        service = path,
                        method = StringDecoder2.decode("FiwolloloLePFtlg.waso"),
                        requestAdapter = PageMessage.ADAPTER,
                        responseAdapter = FollowPage.ADAPTER,
                    )
                }
                // The transport is looked up on each collection instead of being held by the
                // repository.
                val transport = ServiceLocator.get(Transport::class.java)
                // If requestOptions and fallbackHost are both null, the request is sent with no
                // host info.
                val job = transport.createRequestWithDefaults(
                    appId = appId,
                    name = nonce,
                    hostInfo = requestOptions ?: fallbackHost,
                    path = path,
                    responseTypeName = StringDecoder2.decode("FiwolloloLePFtlg.waso"),
                    priority = priority,
                    requestData = request.encode(),
                    connectTimeout = timeoutMillis,
                    callOptions = callOptions,
                    debugTag = debugTag,
                    callback = callback@{ response ->
                        if (response.isSuccessful) {
                            // A continuation may resume only once, so a decode failure resumes
                            // with the exception and leaves the callback before the success resume
                            // below.
                            val result = try {
                                // A successful response with a null body gives a null result,
                                // which becomes an empty FollowPage rather than an error.
                                response.body?.let { FollowPage.ADAPTER.decode(it) }
                            } catch (e: Exception) {
                                cont.resumeWithException(e)
                                return@callback
                            }
                            cont.resume(
                                WireResponse<FollowPage>(
                                    data = result ?: FollowPage(),
                                    headers = response.headers,
                                    startTime = response.startTime,
                                    endTime = response.endTime
                                )
                            )
                            // Logging runs after resuming, and the logged result may be null.
                            if (DebugFlags.enabled) {
                                RpcLog.logInfo(
                                    StringDecoder2.decode("Floowl"),
                                    StringDecoder2.decode("Loe wpte:aegsslFsnilr ooP") + result,
                                )
                            }
                        } else {
                            // Failures are logged even when debug flags are off.
                            RpcLog.logError(
                                StringDecoder2.decode("Floowl"),
                                StringDecoder2.decode("Loe wpte:aegsslFsnilr ooP") + response,
                            )
                            // The NetException carries the response's status, message, error code,
                            // url, headers, body and end time; ErrorDispatcher receives it
                            // together with the continuation.
                            ErrorDispatcher.resumeWithError(
                                NetException(
                                    response.statusCode,
                                    response.message,
                                    response.errorCode,
                                    response.url,
                                    response.headers,
                                    response.body,
                                    response.endTime,
                                ),
                                cont,
                            )
                        }
                    }
                )
                // This handler is registered after the request exists, so it can always cancel
                // that request's job.
                cont.invokeOnCancellation {
                    RpcLog.logWarn(StringDecoder2.decode("Floowl"), StringDecoder2.decode("Loallwewct ies leagascoFnPd"))
                    job.cancel()
                }
            }
        )
    }
}
