/*
 * Bridges a callback-based Transport into a Kotlin Flow for the feed RPC. fetch wraps
 * transport.send in suspendCancellableCoroutine. The onResponse callback does one of three things:
 * it decodes the body with FeedResponse.ADAPTER and resumes with a WireResponse, it resumes with
 * the decode exception, or it hands a NetException and the continuation to ErrorDispatcher. If the
 * collecting coroutine is cancelled, the in-flight call is cancelled too. The constructor fields
 * supply the user, URL, region and default request options for every call.
 */
package app.feed

import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.service.ServiceLocator
import app.error.ErrorDispatcher
import StringDecoder.StringDecoder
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
 * Each fetch call builds a new cold flow, so nothing is sent until it is collected, and every
 * collection issues its own request.
 */
class FeedRepository(
    @JvmField val userId: String,
    @JvmField val feedBaseUrl: String,
    @JvmField val region: String,
    @JvmField val feedConfig: RequestOptions
) : FeedApi {
    /**
     * The returned flow emits at most one WireResponse and then completes, or fails with whatever
     * exception the continuation is resumed with. config replaces feedConfig only when non-null,
     * and cacheKey, staleness and locale are passed to Transport unchanged.
     */
    override fun fetch(
        request: FeedRequest,
        page: Int,
        config: RequestOptions?,
        cacheKey: Long?,
        staleness: CallOptions?,
        locale: String
    ): Flow<WireResponse<FeedResponse>> = flow {
        val result = suspendCancellableCoroutine<WireResponse<FeedResponse>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(
                    tag = StringDecoder.decode("PlhtaWolo"),
                    message = StringDecoder.decode("Plcq VusoPutitl orheaeoi:dWeerdet") + request
                )
                ProtoRegistry.register(
                    userId,
                    StringDecoder.decode("PlaPohir.VeooWltloePuiWodtlacth"),
                    FeedRequest.ADAPTER,
                    FeedResponse.ADAPTER
                )
            }
            // The Transport is looked up on every call rather than stored, so it is resolved from
            // ServiceLocator at collection time.
            val transport = ServiceLocator.get<Transport>()

            val call = transport.send(
                feedBaseUrl,
                region,
                config ?: feedConfig,
                userId,
                StringDecoder.decode("PlaPohir.VeooWltloePuiWodtlacth"),
                page,
                request.encode(),
                onResponse = onResponse@{ response ->
                    if (response.isSuccessful) {
                        val bodyBytes = response.body
                        // A decode failure resumes the continuation with that exception and
                        // returns from the callback before any WireResponse is built, so the flow
                        // fails instead of emitting.
                        val body =
                            try {
                                if (bodyBytes != null) FeedResponse.ADAPTER.decode(bodyBytes) else null
                            } catch (e: Exception) {
                                cont.resumeWithException(e)
                                return@onResponse
                            }
                        // A successful response with no body still yields a default FeedResponse,
                        // so data is never null. Headers and timing come straight from the
                        // transport response.
                        val wireResponse = WireResponse(
                            data = body ?: FeedResponse(),
                            headers = response.headers,
                            startedAt = response.startedAt,
                            completedAt = response.completedAt
                        )
                        cont.resume(wireResponse)
                        // The success log includes the decoded body, which is null when the
                        // response carried none.
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(
                                tag = StringDecoder.decode("PlhtaWolo"),
                                message = StringDecoder.decode("Plcshirsatnle oodpe:uWoereoiPt V") + body
                            )
                        }
                    } else {
                        // Unsuccessful responses are logged as errors whatever DebugFlags says.
                        // They are then converted to a NetException carrying status, error code,
                        // URL, headers and raw body, and the continuation is passed along so
                        // ErrorDispatcher decides how it is resumed.
                        RpcLog.logError(
                            tag = StringDecoder.decode("PlhtaWolo"),
                            message = StringDecoder.decode("Plcshirsatnle oodpe:uWoereoiPt V") + response
                        )
                        ErrorDispatcher.dispatch(
                            NetException(
                                statusCode = response.statusCode,
                                message = response.message,
                                errorCode = response.errorCode,
                                url = response.url,
                                headers = response.headers,
                                body = response.body,
                                completedAt = response.completedAt
                            ),
                            cont
                        )
                    }
                },
                cacheKey = cacheKey,
                staleness = staleness,
                locale = locale
            )

            // This is registered after send returns so that call is in scope; on cancellation it
            // logs a warning and cancels the transport call.
            cont.invokeOnCancellation {
                RpcLog.logWarning(
                    tag = StringDecoder.decode("PlhtaWolo"),
                    message = StringDecoder.decode("PlcseltcoewddaticiaVnPh uaWoelero ")
                )
                call.cancel(null)
            }
        }

        // Emission happens on the collector's coroutine after the suspension resumes, not inside
        // the transport callback.
        emit(result)
    }
}
