/*
 * Issues three unary RPCs over a shared Transport and exposes each result as a cold Flow that
 * emits a single WireResponse. Each method encodes its request message, builds a call with
 * createRequestWithDefaults against the client's host and path, and suspends in
 * suspendCancellableCoroutine until the transport callback fires. A successful response body is
 * decoded with the matching ADAPTER and resumed into the waiting coroutine, while a failed
 * response is wrapped in NetException and handed, with the continuation, to ErrorDispatcher.
 * Cancelling the collector cancels the underlying transport call. Debug logging and ProtoRegistry
 * registration happen only while DebugFlags.enabled is true.
 */
package api.activity

import StringDecoder.StringDecoder
import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import com.prirerex.lib.wire.publish.NetException
import errors.ErrorDispatcher
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import rpc.ProtoRegistry
import rpc.WireResponse
import app.service.ServiceLocator
import transport.api.Transport

/**
 * Holds the fixed target (host, path, serviceName) used by every call; defaultRoute is consulted
 * only when a caller passes null options.
 */
class FlowRpcClient(
    @JvmField val serviceName: String,
    @JvmField val host: String,
    @JvmField val path: String,
    @JvmField val defaultRoute: RequestOptions?
) : ActivityRpcService {
    /**
     * Sends a PageRequest and yields an ActivityRedirectResponse; type, timeoutMillis, callOpts
     * and routingPolicies are forwarded unchanged to the transport.
     */
    override fun queryActivityState(
        request: PageRequest,
        type: Int,
        options: RequestOptions?,
        timeoutMillis: Long?,
        callOpts: CallOptions?,
        routingPolicies: String
    ): Flow<WireResponse<ActivityRedirectResponse>> = flow {
        // The flow body suspends here until the callback resumes cont, so nothing is emitted
        // before the network result is known; each new collection of the flow runs this block
        // again and sends a fresh request.
        val resp = suspendCancellableCoroutine<WireResponse<ActivityRedirectResponse>> { cont ->
            if (DebugFlags.enabled) {
                val RpcLog = RpcLog
                RpcLog.logInfo(
                    StringDecoder.decode("Acitityv"),
                    StringDecoder.decode("Lvruitteteti  esyeR:ccsqedAidtri") + request
                )
                // Registration pairs the service and method name with the request and response
                // adapters; because it sits inside the debug check, nothing is registered while
                // DebugFlags.enabled is false.
                ProtoRegistry.register(
                    serviceName,
                    StringDecoder.decode("A.iivAeicryttvcitdtLtcisRyiet"),
                    PageRequest.ADAPTER,
                    ActivityRedirectResponse.ADAPTER
                )
            }
            // The !! makes a missing Transport registration throw NullPointerException inside the
            // flow, before any request is built.
            val transport = ServiceLocator.get(Transport::class.java)!!
            // Caller options win over the client default: options = null with defaultRoute = R
            // sends R, while options = O sends O whatever defaultRoute holds. The method name
            // passed here is the same decoded value registered with ProtoRegistry above.
            val call = transport.createRequestWithDefaults(
                baseUrl = host,
                path = path,
                options = options ?: defaultRoute,
                serviceName = serviceName,
                methodName = StringDecoder.decode("A.iivAeicryttvcitdtLtcisRyiet"),
                type = type,
                bytes = request.encode(),
                timeoutMillis = timeoutMillis,
                callOptions = callOpts,
                routingPolicies = routingPolicies,
                callback = { res ->
                    if (res.isSuccessful) {
                        // page is null when a successful response has no body; decoding runs
                        // inside try so a malformed body reaches the collector as an exception
                        // instead of escaping from the transport callback.
                        val page = try {
                            res.body?.let { ActivityRedirectResponse.ADAPTER.decode(it) }
                        } catch (e: Exception) {
                            cont.resumeWithException(e)
                            // Returning from the callback here keeps cont.resume below from
                            // running after resumeWithException, since a continuation may be
                            // resumed only once.
                            return@createRequestWithDefaults
                        }
                        // A missing body yields a default-constructed ActivityRedirectResponse
                        // rather than null, so collectors always receive a non-null message
                        // together with the response headers and start and end times.
                        cont.resume(
                            WireResponse(page ?: ActivityRedirectResponse(), res.headers, res.startTime, res.endTime)
                        )
                        // The success log runs after resume, so it reports the page already handed
                        // to the waiting coroutine.
                        if (DebugFlags.enabled) {
                            val RpcLog = RpcLog
                            RpcLog.logInfo(StringDecoder.decode("Acitityv"), StringDecoder.decode("Lvrpsy :it RsccteAeteoidrsitnei") + page)
                        }
                    } else {
                        val RpcLog = RpcLog
                        RpcLog.logError(StringDecoder.decode("Acitityv"), StringDecoder.decode("Lvrpsy :it RsccteAeteoidrsitnei") + res)
                        // This branch does not resume cont itself; the continuation goes to
                        // ErrorDispatcher.dispatch together with a NetException copying the status
                        // code, message, error code, URL, headers, body and end time of the failed
                        // response.
                        ErrorDispatcher.dispatch(
                            NetException(
                                statusCode = res.statusCode,
                                message = res.message,
                                errorCode = res.errorCode,
                                url = res.url,
                                headers = res.headers,
                                body = res.body,
                                endTime = res.endTime
                            ),
                            cont
                        )
                    }
                }
            )
            // Registered once the call object exists, so cancelling the collecting coroutine logs
            // a warning and cancels that specific transport call.
            cont.invokeOnCancellation {
                val RpcLog = RpcLog
                RpcLog.logWarn(StringDecoder.decode("Acitityv"), StringDecoder.decode("Lvr dicnAdcticiwsti taetelcRsayee"))
                call.cancel(null)
            }
        }
        // Exactly one value is emitted per collection, after which the flow completes.
        emit(resp)
    }

    /**
     * Same request, decode and error path as queryActivityState, but sends a StatusRequest and
     * decodes a StatusResponse under its own decoded method name.
     */
    override fun fetchActivityInfo(
        request: StatusRequest,
        type: Int,
        options: RequestOptions?,
        timeoutMillis: Long?,
        callOpts: CallOptions?,
        routingPolicies: String
    ): Flow<WireResponse<StatusResponse>> = flow {
        val resp = suspendCancellableCoroutine<WireResponse<StatusResponse>> { cont ->
            if (DebugFlags.enabled) {
                val RpcLog = RpcLog
                RpcLog.logInfo(
                    StringDecoder.decode("Acitityv"),
                    StringDecoder.decode("GaietPr:g  LumnHooqedstceePetAe") + request
                )
                ProtoRegistry.register(
                    serviceName,
                    StringDecoder.decode("A.PtimctantAGLeoevcPeiioHtgy"),
                    StatusRequest.ADAPTER,
                    StatusResponse.ADAPTER
                )
            }
            val transport = ServiceLocator.get(Transport::class.java)!!
            // The same fallback applies: null options send defaultRoute, which may itself be null.
            val call = transport.createRequestWithDefaults(
                baseUrl = host,
                path = path,
                options = options ?: defaultRoute,
                serviceName = serviceName,
                methodName = StringDecoder.decode("A.PtimctantAGLeoevcPeiioHtgy"),
                type = type,
                bytes = request.encode(),
                timeoutMillis = timeoutMillis,
                callOptions = callOpts,
                routingPolicies = routingPolicies,
                callback = { res ->
                    if (res.isSuccessful) {
                        val page = try {
                            // An empty body on success leaves page null, which becomes
                            // StatusResponse() in the resume below.
                            res.body?.let { StatusResponse.ADAPTER.decode(it) }
                        } catch (e: Exception) {
                            cont.resumeWithException(e)
                            // The early return prevents a second resume after a decode failure has
                            // already been delivered to the collector.
                            return@createRequestWithDefaults
                        }
                        cont.resume(
                            WireResponse(page ?: StatusResponse(), res.headers, res.startTime, res.endTime)
                        )
                        if (DebugFlags.enabled) {
                            val RpcLog = RpcLog
                            RpcLog.logInfo(StringDecoder.decode("Acitityv"), StringDecoder.decode("GaioHLeePsoteengsctroPeA  :nmp") + page)
                        }
                    } else {
                        val RpcLog = RpcLog
                        RpcLog.logError(StringDecoder.decode("Acitityv"), StringDecoder.decode("GaioHLeePsoteengsctroPeA  :nmp") + res)
                        // As in queryActivityState, cont is passed on here rather than resumed
                        // directly.
                        ErrorDispatcher.dispatch(
                            NetException(
                                statusCode = res.statusCode,
                                message = res.message,
                                errorCode = res.errorCode,
                                url = res.url,
                                headers = res.headers,
                                body = res.body,
                                endTime = res.endTime
                            ),
                            cont
                        )
                    }
                }
            )
            // Cancelling the collector cancels the transport call created above for this status
            // request.
            cont.invokeOnCancellation {
                val RpcLog = RpcLog
                RpcLog.logWarn(StringDecoder.decode("Acitityv"), StringDecoder.decode("Gaicee eeocPwdAnPaLenmt slotcHag"))
                call.cancel(null)
            }
        }
        // Emits the single StatusResponse wrapper and completes the flow.
        emit(resp)
    }

    /**
     * Follows the same flow as the other two methods, with EmptyMessage as the encoded request and
     * ActivityRedirectStatus as the decoded response.
     */
    override fun fetchActivityRedirect(
        request: EmptyMessage,
        type: Int,
        options: RequestOptions?,
        timeoutMillis: Long?,
        callOpts: CallOptions?,
        routingPolicies: String
    ): Flow<WireResponse<ActivityRedirectStatus>> = flow {
        val resp = suspendCancellableCoroutine<WireResponse<ActivityRedirectStatus>> { cont ->
            if (DebugFlags.enabled) {
                val RpcLog = RpcLog
                RpcLog.logInfo(
                    StringDecoder.decode("Acitityv"),
                    StringDecoder.decode("RoigsrihufcreLtehCdrrsee Ptsee wrqeF:a") + request
                )
                ProtoRegistry.register(
                    serviceName,
                    StringDecoder.decode("A.LFrthieerhyPafeiwcotcRCrseitivsrg"),
                    EmptyMessage.ADAPTER,
                    ActivityRedirectStatus.ADAPTER
                )
            }
            val transport = ServiceLocator.get(Transport::class.java)!!
            // Options fall back to defaultRoute exactly as in the other methods; only the method
            // name and adapters differ.
            val call = transport.createRequestWithDefaults(
                baseUrl = host,
                path = path,
                options = options ?: defaultRoute,
                serviceName = serviceName,
                methodName = StringDecoder.decode("A.LFrthieerhyPafeiwcotcRCrseitivsrg"),
                type = type,
                bytes = request.encode(),
                timeoutMillis = timeoutMillis,
                callOptions = callOpts,
                routingPolicies = routingPolicies,
                callback = { res ->
                    if (res.isSuccessful) {
                        val page = try {
                            // A decode exception is caught below and delivered to the collector; a
                            // null body skips decoding and leaves page null.
                            res.body?.let { ActivityRedirectStatus.ADAPTER.decode(it) }
                        } catch (e: Exception) {
                            cont.resumeWithException(e)
                            return@createRequestWithDefaults
                        }
                        // A null page becomes ActivityRedirectStatus(), so a bodiless success
                        // still emits a message alongside the response timing and headers.
                        cont.resume(
                            WireResponse(page ?: ActivityRedirectStatus(), res.headers, res.startTime, res.endTime)
                        )
                        if (DebugFlags.enabled) {
                            val RpcLog = RpcLog
                            RpcLog.logInfo(StringDecoder.decode("Acitityv"), StringDecoder.decode("RoignecaosF  rr:irrterssfePhpsewhCLee") + page)
                        }
                    } else {
                        val RpcLog = RpcLog
                        RpcLog.logError(StringDecoder.decode("Acitityv"), StringDecoder.decode("RoignecaosF  rr:irrterssfePhpsewhCLee") + res)
                        // Failure handling mirrors the other methods: the response fields are
                        // copied into NetException and the continuation is handed to
                        // ErrorDispatcher.
                        ErrorDispatcher.dispatch(
                            NetException(
                                statusCode = res.statusCode,
                                message = res.message,
                                errorCode = res.errorCode,
                                url = res.url,
                                headers = res.headers,
                                body = res.body,
                                endTime = res.endTime
                            ),
                            cont
                        )
                    }
                }
            )
            // Without this hook a cancelled collector would leave the transport call running.
            cont.invokeOnCancellation {
                val RpcLog = RpcLog
                RpcLog.logWarn(StringDecoder.decode("Acitityv"), StringDecoder.decode("RoigafrCsdPhceFweeastecnicsr awLreelrh "))
                call.cancel(null)
            }
        }
        // One emission per collection, then completion.
        emit(resp)
    }

}
