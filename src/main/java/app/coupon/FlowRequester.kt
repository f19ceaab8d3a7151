/*
 * Issues three single-shot RPC calls, each exposed as a cold Flow that sends one network request
 * per collection and emits its single reply. Each method encodes its request message, asks the
 * Transport obtained from ServiceLocator to build a request with this class's service, method and
 * serviceKey, and suspends until a callback resumes the continuation. The callback classes turn an
 * ApiResponse into either a WireResponse carrying the decoded message plus headers and timing, or
 * an exception. The cancel handler classes link coroutine cancellation to the Job returned for the
 * request, so cancelling the collector cancels that Job.
 */
package app.coupon

import StringDecoder.StringDecoder
import app.api2.ApiResponse
import app.api2.RequestOptions
import app.api2.CallOptions as RouteOptions
import app.service.ServiceLocator
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import rpc.ProtoRegistry
import rpc.WireResponse
import com.prirerex.lib.wire.publish.NetException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import transport.api.Transport

/**
 * Holds the routing identity shared by all three calls: every request built here uses the same
 * service, method and serviceKey. Only the message key, adapters, callback and cancel handler
 * differ between the methods.
 */
public class FlowRequester(
    public val serviceKey: String,
    public val service: String,
    public val method: String,
    public val defaultTarget: RequestOptions,
) : RouteService {
    /**
     * Collecting the returned flow sends one request and emits exactly one WireResponse before
     * completing. A failed or undecodable reply is thrown from collect instead of being emitted,
     * and collecting twice sends two requests.
     */
    public override fun watchSplashPages(
        request: EmptyRequest,
        retries: Int,
        target: RequestOptions?,
        timeoutMs: Long?,
        routeOptions: RouteOptions,
        id: String,
    ): Flow<WireResponse<CouponDetailList>> = flow {
        val shapedRequest = request

        // Only when debug flags are on, the request is logged and the request and response
        // adapters are registered with ProtoRegistry. They are registered under serviceKey and the
        // same decoded message key that is passed to the transport below.
        if (DebugFlags.enabled) {
            RpcLog.info(StringDecoder.decode("Cuoonp"), StringDecoder.decode("Gnpetlr:a  eutnOobqbdsuoeeiatCe") + shapedRequest)
            ProtoRegistry.register(serviceKey,
                    StringDecoder.decode("CeaoGbobo.enCOnntoptipuaul"),
                    EmptyRequest.ADAPTER,
                CouponDetailList.ADAPTER
                )
        }

        // Suspends until RequestCallbackOfCouponDetailList resumes it with a value or an
        // exception; the callback decides the outcome, not this block.
        val returnedResponse = suspendCancellableCoroutine<WireResponse<CouponDetailList>> {
            val t = ServiceLocator.get(Transport::class.java)
            // A null target falls back to defaultTarget. The request body is the encoded request
            // bytes, and retries, timeoutMs, routeOptions and id are passed through unchanged.
            val req = t.createRequestWithDefaults(
service = service,
method = method,
                target = target ?: defaultTarget,
                serviceKey = serviceKey,
                messageKey = StringDecoder.decode("CeaoGbobo.enCOnntoptipuaul"),
            retries = retries,
            requestBytes = request.encode(),
            timeoutMs = timeoutMs,
            routeOptions = routeOptions,
            id = id,
                callback = RequestCallbackOfCouponDetailList(it)
            )

            // Registered after the request exists so that the handler has its Job. If the
            // collecting coroutine is cancelled while waiting, the handler cancels that Job.
            it.invokeOnCancellation(CancelOnAbort(req))
        }
        // Reached only after a successful resume; an exception from resumeWithException propagates
        // out of the flow before emit.
        emit(returnedResponse)
    }

    /**
     * Works like watchSplashPages, but decodes CouponDetailGroups through
     * RequestCallbackOfCouponDetailGroups and cancels through CancelOnAbortDetails.
     */
    public override fun watchPageDetails(
        request: EmptyResponse,
        retries: Int,
        target: RequestOptions?,
        timeoutMs: Long?,
        routeOptions: RouteOptions,
        id: String,
    ): Flow<WireResponse<CouponDetailGroups>> = flow {
        val shapedRequest = request

        if (DebugFlags.enabled) {
            RpcLog.info(StringDecoder.decode("Cuoonp"), StringDecoder.decode("GoasUnqeousBdptuentegCrIr : ee") + shapedRequest)
            ProtoRegistry.register(serviceKey,
                    StringDecoder.decode("CeugtoprasBeupGonIo.oCnnU"),
                    EmptyResponse.ADAPTER,
                CouponDetailGroups.ADAPTER
                )
        }

        val returnedResponse = suspendCancellableCoroutine<WireResponse<CouponDetailGroups>> {
            val t = ServiceLocator.get(Transport::class.java)
            val req = t.createRequestWithDefaults(
service = service,
method = method,
                target = target ?: defaultTarget,
                serviceKey = serviceKey,
                messageKey = StringDecoder.decode("CeugtoprasBeupGonIo.oCnnU"),
            retries = retries,
            requestBytes = request.encode(),
            timeoutMs = timeoutMs,
            routeOptions = routeOptions,
            id = id,
                callback = RequestCallbackOfCouponDetailGroups(it)
            )

            it.invokeOnCancellation(CancelOnAbortDetails(req))
        }
        emit(returnedResponse)
    }

    /**
     * Works like watchSplashPages, but decodes CouponDetailList2 through
     * RequestCallbackOfCouponDetailList2 and cancels through CancelOnAbortStatus.
     */
    public override fun watchPageStatus(
        request: CouponEmptyMessage,
        retries: Int,
        target: RequestOptions?,
        timeoutMs: Long?,
        routeOptions: RouteOptions,
        id: String,
    ): Flow<WireResponse<CouponDetailList2>> = flow {
        val shapedRequest = request

        if (DebugFlags.enabled) {
            RpcLog.info(StringDecoder.decode("Cuoonp"), StringDecoder.decode("Goq ueU :odntuCsetereresp") + shapedRequest)
            ProtoRegistry.register(serviceKey,
                    StringDecoder.decode("CeunCooGnetpu.sopUor"),
                    CouponEmptyMessage.ADAPTER,
                CouponDetailList2.ADAPTER
                )
        }

        val returnedResponse = suspendCancellableCoroutine<WireResponse<CouponDetailList2>> {
            val t = ServiceLocator.get(Transport::class.java)
            val req = t.createRequestWithDefaults(
service = service,
method = method,
                target = target ?: defaultTarget,
                serviceKey = serviceKey,
                messageKey = StringDecoder.decode("CeunCooGnetpu.sopUor"),
            retries = retries,
            requestBytes = request.encode(),
            timeoutMs = timeoutMs,
            routeOptions = routeOptions,
            id = id,
                callback = RequestCallbackOfCouponDetailList2(it)
            )

            it.invokeOnCancellation(CancelOnAbortStatus(req))
        }
        emit(returnedResponse)
    }


    /**
     * Cancellation handler passed to invokeOnCancellation. It ignores the cause, logs a warning,
     * then cancels the request Job.
     */
    internal class CancelOnAbort(
        private val job: Job,
    ) : Function1<Throwable?, Unit> {
        @Suppress("MagicNumber")
        override fun invoke(p1: Throwable?) {
            RpcLog.warn(StringDecoder.decode("Cuoonp"), StringDecoder.decode("Gnpceb eaociwdCnlaeentt slbuoOaa"))
            job.cancel()
        }
    }
    /**
     * Bridges the transport's completion callback to the suspended coroutine. Each branch resumes
     * cont exactly once, either by returning early or by reaching the end after a single resume
     * call.
     */
    internal class RequestCallbackOfCouponDetailList(
        private val cont: CancellableContinuation<WireResponse<CouponDetailList>>,
    ) : Function1<ApiResponse, Unit> {
        @Suppress("MagicNumber")
        public override fun invoke(p1: ApiResponse) {
            if (p1.isSuccessful) {
                val returnedResponse = try {
                    // A null body skips decoding and yields null. That null later becomes an empty
                    // default message rather than an error.
                    p1.body?.let {
                        CouponDetailList.ADAPTER.decode(it)
                    }
                } catch (e: Exception) {
                    // A decode failure resumes with that exception and returns early, so the
                    // continuation is not resumed a second time below.
                    cont.resumeWithException(e)
                    return
                }

                // Example: a successful reply with a null body resumes with
                // WireResponse(CouponDetailList(), headers, startTime, endTime), so the caller
                // sees an empty message with the real headers and timing.
                cont.resume(WireResponse(returnedResponse ?: CouponDetailList(), p1.headers, p1.startTime, p1.endTime))

                // Logged after resume, so the caller may already be running. For an empty body the
                // log shows null, even though the caller received a default instance.
                if (DebugFlags.enabled) {
                    RpcLog.info(StringDecoder.decode("Cuoonp"), StringDecoder.decode("GnpoOeeelsbuebnasotroiaC  :ntp") + returnedResponse)
                }
            } else {
                RpcLog.error(StringDecoder.decode("Cuoonp"), StringDecoder.decode("GnpoOeeelsbuebnasotroiaC  :ntp") + p1)
                // Any non-successful response becomes a NetException carrying the status, message,
                // error code, url, headers, raw body and end time. That exception is then thrown
                // from the flow's collect.
                val exception = NetException(
                    p1.statusCode, p1.message, p1.errorCode,
                    p1.url, p1.headers, p1.body, p1.endTime
                )
                cont.resumeWithException(exception)
            }
        }
    }

    /**
     * Same behaviour as CancelOnAbort, used by watchPageDetails with its own log message.
     */
    internal class CancelOnAbortDetails(
        private val job: Job,
    ) : Function1<Throwable?, Unit> {
        @Suppress("MagicNumber")
        override fun invoke(p1: Throwable?) {
            RpcLog.warn(StringDecoder.decode("Cuoonp"), StringDecoder.decode("Goaatoaeuwdnce Ugs plnBnseCrcIe"))
            job.cancel()
        }
    }
    /**
     * Follows the same resume rules as RequestCallbackOfCouponDetailList, but decodes
     * CouponDetailGroups and falls back to CouponDetailGroups() for a null body.
     */
    internal class RequestCallbackOfCouponDetailGroups(
        private val cont: CancellableContinuation<WireResponse<CouponDetailGroups>>,
    ) : Function1<ApiResponse, Unit> {
        @Suppress("MagicNumber")
        public override fun invoke(p1: ApiResponse) {
            if (p1.isSuccessful) {
                val returnedResponse = try {
                    p1.body?.let {
                        CouponDetailGroups.ADAPTER.decode(it)
                    }
                } catch (e: Exception) {
                    cont.resumeWithException(e)
                    return
                }

                cont.resume(WireResponse(returnedResponse ?: CouponDetailGroups(), p1.headers, p1.startTime, p1.endTime))

                if (DebugFlags.enabled) {
                    RpcLog.info(StringDecoder.decode("Cuoonp"), StringDecoder.decode("GoansIpUnsCrtge ronu :eosepeB") + returnedResponse)
                }
            } else {
                RpcLog.error(StringDecoder.decode("Cuoonp"), StringDecoder.decode("GoansIpUnsCrtge ronu :eosepeB") + p1)
                val exception = NetException(
                    p1.statusCode, p1.message, p1.errorCode,
                    p1.url, p1.headers, p1.body, p1.endTime
                )
                cont.resumeWithException(exception)
            }
        }
    }

    /**
     * Same behaviour as CancelOnAbort, used by watchPageStatus with its own log message.
     */
    internal class CancelOnAbortStatus(
        private val job: Job,
    ) : Function1<Throwable?, Unit> {
        @Suppress("MagicNumber")
        override fun invoke(p1: Throwable?) {
            RpcLog.warn(StringDecoder.decode("Cuoonp"), StringDecoder.decode("GoseC eocraenpdansUuwle tc"))
            job.cancel()
        }
    }
    /**
     * Follows the same resume rules as RequestCallbackOfCouponDetailList, but decodes
     * CouponDetailList2 and falls back to CouponDetailList2() for a null body.
     */
    internal class RequestCallbackOfCouponDetailList2(
        private val cont: CancellableContinuation<WireResponse<CouponDetailList2>>,
    ) : Function1<ApiResponse, Unit> {
        @Suppress("MagicNumber")
        public override fun invoke(p1: ApiResponse) {
            if (p1.isSuccessful) {
                val returnedResponse = try {
                    p1.body?.let {
                        CouponDetailList2.ADAPTER.decode(it)
                    }
                } catch (e: Exception) {
                    cont.resumeWithException(e)
                    return
                }

                cont.resume(WireResponse(returnedResponse ?: CouponDetailList2(), p1.headers, p1.startTime, p1.endTime))

                if (DebugFlags.enabled) {
                    RpcLog.info(StringDecoder.decode("Cuoonp"), StringDecoder.decode("GosepneeUrsou s np:Creot") + returnedResponse)
                }
            } else {
                // The error is logged before the exception is built, so the full ApiResponse
                // appears in the log even though the caller only sees the NetException.
                RpcLog.error(StringDecoder.decode("Cuoonp"), StringDecoder.decode("GosepneeUrsou s np:Creot") + p1)
                val exception = NetException(
                    p1.statusCode, p1.message, p1.errorCode,
                    p1.url, p1.headers, p1.body, p1.endTime
                )
                cont.resumeWithException(exception)
            }
        }
    }

}
