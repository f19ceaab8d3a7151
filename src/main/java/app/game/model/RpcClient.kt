/*
 * Sends one-off remote calls through a shared Transport and turns each callback-style reply into a
 * one-shot Flow. Every method follows the same path. When debugging is on, it logs the request and
 * registers the request and response adapters with ProtoRegistry. It then builds a call from the
 * client's host, apiKey and clientId plus its own method string, sends the encoded request as the
 * body, and suspends until the transport callback resumes it. A successful reply is decoded with
 * the response type's ADAPTER and wrapped in a WireResponse with the reply's headers and
 * send/receive times. A failed reply is logged and passed, with the continuation, to
 * ErrorDispatcher. The class keeps no mutable state of its own; each method returns a cold flow,
 * so nothing is sent until collection, and each collection sends a fresh request.
 */
package app.game.model

import app.api2.CallOptions
import app.api2.RequestOptions
import app.service.ServiceLocator
import app.errors.ErrorDispatcher
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import rpc.ProtoRegistry
import rpc.WireResponse
import com.prirerex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport

/** RPC client stub: each call sends one encoded request and emits the single decoded response. */
class RpcClient(
    val clientId: String,
    val host: String,
    val apiKey: String,
    val defaultRoute: RequestOptions,
) : CallStateTransferChain {

    /**
     * Returns a flow that, when collected, encodes one FetchRequest, sends it and emits at most
     * one WireResponse<FetchReply>. timeoutMs is required. A null routeOverride falls back to
     * defaultRoute. The nullable callTimeoutMs, eventListener and requestId go to the transport
     * unchanged.
     */
    override fun fetch(
        request: FetchRequest,
        timeoutMs: Int,
        routeOverride: RequestOptions?,
        callTimeoutMs: Long?,
        eventListener: CallOptions?,
        requestId: String?,
    ): Flow<WireResponse<FetchReply>> =
        flow {
            // Bridges the transport callback into a suspension: the flow body waits here until the
            // callback resumes the continuation, and cancelling the collector cancels the wait.
            // The continuation may be resumed only once, which the success branch keeps by
            // returning right after a decode error.
            val result = suspendCancellableCoroutine<WireResponse<FetchReply>> { continuation ->
                if (DebugFlags.enabled) {
                    // Both the request log and the adapter registration happen only while
                    // DebugFlags.enabled is set; with the flag off, the call is built and sent
                    // exactly the same way.
                    RpcLog.logInfo("Gaem", "PinuomweedtD  dsoen:oupqedliWBra$request")
                    // Registration runs on every debug-mode call, keyed by clientId and the same
                    // method string passed to the transport below, so the two strings must stay
                    // identical.
                    ProtoRegistry.register(
                        serviceName = clientId,
                        methodName = "GBowldeioedDmnp.niaomaPWu",
                        requestAdapter = FetchRequest.ADAPTER,
                        responseAdapter = FetchReply.ADAPTER
                    )
                }
                // The transport is looked up at send time instead of being held in a field, so the
                // Transport registered when the flow is collected is the one used.
                val transport = ServiceLocator.get(Transport::class.java)
                // Route example: with routeOverride = null the call goes via defaultRoute; a
                // non-null override applies to this call only. The body is request.encode(),
                // computed before sending, and the returned handle is kept only so cancellation
                // can stop it.
                val call = transport.createRequestWithDefaults(
                    host = host,
                    apiKey = apiKey,
                    route = routeOverride ?: defaultRoute,
                    serviceName = clientId,
                    methodName = "GBowldeioedDmnp.niaomaPWu",
                    timeoutMs = timeoutMs,
                    bodyBytes = request.encode(),
                    callTimeoutMs = callTimeoutMs,
                    eventListener = eventListener,
                    requestId = requestId,
                ) { reply ->
                    if (reply.isSuccessful) {
                        // A null body is not an error: let is skipped and decoded stays null. If
                        // decode throws, the exception resumes the continuation and the labelled
                        // return leaves the callback, so the resume below never runs; a second
                        // resume would throw.
                        val decoded = try { reply.body?.let { FetchReply.ADAPTER.decode(it) } } catch (e: Exception) { continuation.resumeWithException(e); return@createRequestWithDefaults }
                        // Example: isSuccessful true with body null gives
                        // WireResponse(FetchReply(), headers, sentAtMillis, receivedAtMillis), so
                        // callers get a default-valued reply rather than null.
                        continuation.resume(WireResponse(decoded ?: FetchReply(), reply.headers, reply.sentAtMillis, reply.receivedAtMillis))
                        if (DebugFlags.enabled) {
                            // The decoded reply is logged after resuming and only reads decoded,
                            // so it does not affect what the collector receives.
                            RpcLog.logInfo("Gaem", "Pinppo :aw nsuoBdlemeoiWrsDendo$decoded")
                        }
                    } else {
                        // Failed replies are logged at error level whether or not DebugFlags is
                        // set, using the raw reply rather than a decoded body.
                        RpcLog.logError("Gaem", "Pinppo :aw nsuoBdlemeoiWrsDendo$reply")
                        // Every failure detail of the reply is copied into a NetException and
                        // handed over together with the continuation. This branch never resumes
                        // the continuation itself, so the flow only moves on if
                        // ErrorDispatcher.report does.
                        ErrorDispatcher.report(
                            NetException(
                                code = reply.statusCode,
                                message = reply.message,
                                errorCode = reply.errorCode,
                                url = reply.url,
                                headers = reply.headers,
                                body = reply.body,
                                receivedAtMillis = reply.receivedAtMillis,
                            ),
                            continuation
                        )
                    }
                }
                // Registered after the call exists so the handle can be captured. If the
                // collecting coroutine is cancelled while waiting, a warning is logged and the
                // in-flight transport call is cancelled. A reply arriving after that resumes an
                // already-cancelled continuation, which kotlinx ignores.
                continuation.invokeOnCancellation {
                    RpcLog.logWarn("Gaem", "Pin daonlWcBicDwpwo eadmelunsaoed")
                    call.cancel()
                }
            }
            // Reached only with a value; if the continuation was resumed with an exception,
            // suspendCancellableCoroutine rethrows it above and the flow fails without emitting.
            emit(result)
        }

    /**
     * Sends a QueryRequest and emits at most one WireResponse<QueryReply>, following the same
     * send-and-wait path as fetch under its own method string.
     */
    override fun query(
        request: QueryRequest,
        timeoutMs: Int,
        routeOverride: RequestOptions?,
        callTimeoutMs: Long?,
        eventListener: CallOptions?,
        requestId: String?,
    ): Flow<WireResponse<QueryReply>> =
        flow {
            val result = suspendCancellableCoroutine<WireResponse<QueryReply>> { continuation ->
                if (DebugFlags.enabled) {
                    RpcLog.logInfo("Gaem", "GytLumqesb eere:bod a$request")
                    // The method string here must match the one passed to
                    // createRequestWithDefaults below, or debug registration describes a different
                    // call from the one sent.
                    ProtoRegistry.register(
                        serviceName = clientId,
                        methodName = "GeebLaGmbmao.y",
                        requestAdapter = QueryRequest.ADAPTER,
                        responseAdapter = QueryReply.ADAPTER
                    )
                }
                val transport = ServiceLocator.get(Transport::class.java)
                // host, apiKey and clientId are shared by every method of this client; only the
                // method string, the encoded body and the per-call options differ.
                val call = transport.createRequestWithDefaults(
                    host = host,
                    apiKey = apiKey,
                    route = routeOverride ?: defaultRoute,
                    serviceName = clientId,
                    methodName = "GeebLaGmbmao.y",
                    timeoutMs = timeoutMs,
                    bodyBytes = request.encode(),
                    callTimeoutMs = callTimeoutMs,
                    eventListener = eventListener,
                    requestId = requestId,
                ) { reply ->
                    if (reply.isSuccessful) {
                        // A decode failure resumes with the exception and exits the callback
                        // early; a null body leaves decoded null.
                        val decoded = try { reply.body?.let { QueryReply.ADAPTER.decode(it) } } catch (e: Exception) { continuation.resumeWithException(e); return@createRequestWithDefaults }
                        // With a null body the caller receives QueryReply() together with the
                        // reply's headers and both timestamps.
                        continuation.resume(WireResponse(decoded ?: QueryReply(), reply.headers, reply.sentAtMillis, reply.receivedAtMillis))
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo("Gaem", "GysooLnb s embe:erap$decoded")
                        }
                    } else {
                        RpcLog.logError("Gaem", "GysooLnb s embe:erap$reply")
                        // As in fetch, the NetException and continuation go to ErrorDispatcher and
                        // nothing in this branch resumes.
                        ErrorDispatcher.report(
                            NetException(
                                code = reply.statusCode,
                                message = reply.message,
                                errorCode = reply.errorCode,
                                url = reply.url,
                                headers = reply.headers,
                                body = reply.body,
                                receivedAtMillis = reply.receivedAtMillis,
                            ),
                            continuation
                        )
                    }
                }
                // Cancelling the collector logs a warning and cancels this query's transport call.
                continuation.invokeOnCancellation {
                    RpcLog.logWarn("Gaem", "GynesdweamabLleabc oc ")
                    call.cancel()
                }
            }
            emit(result)
        }

    /**
     * Sends a CurrencyRateRequest and emits at most one WireResponse<CurrencyRateChange> through
     * the shared send-and-wait path.
     */
    override fun getCurrencyRateChange(
        request: CurrencyRateRequest,
        timeoutMs: Int,
        routeOverride: RequestOptions?,
        callTimeoutMs: Long?,
        eventListener: CallOptions?,
        requestId: String?,
    ): Flow<WireResponse<CurrencyRateChange>> =
        flow {
            val result = suspendCancellableCoroutine<WireResponse<CurrencyRateChange>> { continuation ->
                if (DebugFlags.enabled) {
                    RpcLog.logInfo("Gaem", "Girde :eueeadmqceeiuetpSsG $request")
                    // Adapters registered here are CurrencyRateRequest.ADAPTER and
                    // CurrencyRateChange.ADAPTER, matching the decode step below.
                    ProtoRegistry.register(
                        serviceName = clientId,
                        methodName = "GeuGe.GmecSemaedipai",
                        requestAdapter = CurrencyRateRequest.ADAPTER,
                        responseAdapter = CurrencyRateChange.ADAPTER
                    )
                }
                val transport = ServiceLocator.get(Transport::class.java)
                val call = transport.createRequestWithDefaults(
                    host = host,
                    apiKey = apiKey,
                    route = routeOverride ?: defaultRoute,
                    serviceName = clientId,
                    methodName = "GeuGe.GmecSemaedipai",
                    timeoutMs = timeoutMs,
                    bodyBytes = request.encode(),
                    callTimeoutMs = callTimeoutMs,
                    eventListener = eventListener,
                    requestId = requestId,
                ) { reply ->
                    if (reply.isSuccessful) {
                        // The response is decoded with CurrencyRateChange.ADAPTER; a throw resumes
                        // with that exception and skips the resume that follows.
                        val decoded = try { reply.body?.let { CurrencyRateChange.ADAPTER.decode(it) } } catch (e: Exception) { continuation.resumeWithException(e); return@createRequestWithDefaults }
                        // A successful reply without a body yields CurrencyRateChange() with
                        // default field values.
                        continuation.resume(WireResponse(decoded ?: CurrencyRateChange(), reply.headers, reply.sentAtMillis, reply.receivedAtMillis))
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo("Gaem", "Gir:ceauneppoG  iSeeeesdms$decoded")
                        }
                    } else {
                        RpcLog.logError("Gaem", "Gir:ceauneppoG  iSeeeesdms$reply")
                        // Failure details go to ErrorDispatcher with the continuation; this branch
                        // does not resume.
                        ErrorDispatcher.report(
                            NetException(
                                code = reply.statusCode,
                                message = reply.message,
                                errorCode = reply.errorCode,
                                url = reply.url,
                                headers = reply.headers,
                                body = reply.body,
                                receivedAtMillis = reply.receivedAtMillis,
                            ),
                            continuation
                        )
                    }
                }
                // Cancellation stops the in-flight call after logging a warning.
                continuation.invokeOnCancellation {
                    RpcLog.logWarn("Gaem", "GiwepeceaduneaGe Sac ledimsc")
                    call.cancel()
                }
            }
            emit(result)
        }

    /**
     * Sends a LookupRequest and emits at most one WireResponse<LookupReply>, built like the other
     * methods.
     */
    override fun lookup(
        request: LookupRequest,
        timeoutMs: Int,
        routeOverride: RequestOptions?,
        callTimeoutMs: Long?,
        eventListener: CallOptions?,
        requestId: String?,
    ): Flow<WireResponse<LookupReply>> =
        flow {
            val result = suspendCancellableCoroutine<WireResponse<LookupReply>> { continuation ->
                if (DebugFlags.enabled) {
                    RpcLog.logInfo("Gaem", "Gye:bqaitbeosu rdLeG deemu$request")
                    // Registration uses LookupRequest.ADAPTER and LookupReply.ADAPTER under the
                    // same method string as the call below.
                    ProtoRegistry.register(
                        serviceName = clientId,
                        methodName = "Geiaumeb.aGydeoLmbG",
                        requestAdapter = LookupRequest.ADAPTER,
                        responseAdapter = LookupReply.ADAPTER
                    )
                }
                val transport = ServiceLocator.get(Transport::class.java)
                val call = transport.createRequestWithDefaults(
                    host = host,
                    apiKey = apiKey,
                    route = routeOverride ?: defaultRoute,
                    serviceName = clientId,
                    methodName = "Geiaumeb.aGydeoLmbG",
                    timeoutMs = timeoutMs,
                    bodyBytes = request.encode(),
                    callTimeoutMs = callTimeoutMs,
                    eventListener = eventListener,
                    requestId = requestId,
                ) { reply ->
                    if (reply.isSuccessful) {
                        // Decoding uses LookupReply.ADAPTER; an exception resumes the continuation
                        // and ends the callback.
                        val decoded = try { reply.body?.let { LookupReply.ADAPTER.decode(it) } } catch (e: Exception) { continuation.resumeWithException(e); return@createRequestWithDefaults }
                        // Example: a successful reply with body null emits LookupReply() rather
                        // than failing.
                        continuation.resume(WireResponse(decoded ?: LookupReply(), reply.headers, reply.sentAtMillis, reply.receivedAtMillis))
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo("Gaem", "Gye Gpee:iedmsbLsnabr oou$decoded")
                        }
                    } else {
                        RpcLog.logError("Gaem", "Gye Gpee:iedmsbLsnabr oou$reply")
                        // The failure path hands the NetException and continuation to
                        // ErrorDispatcher without resuming here.
                        ErrorDispatcher.report(
                            NetException(
                                code = reply.statusCode,
                                message = reply.message,
                                errorCode = reply.errorCode,
                                url = reply.url,
                                headers = reply.headers,
                                body = reply.body,
                                receivedAtMillis = reply.receivedAtMillis,
                            ),
                            continuation
                        )
                    }
                }
                // Cancellation of the collector cancels the lookup's transport call.
                continuation.invokeOnCancellation {
                    RpcLog.logWarn("Gaem", "GyalbweGce aem beadiscoLnud")
                    call.cancel()
                }
            }
            emit(result)
        }

    /**
     * Takes an EmptyMessage, so callers still pass an instance and the body is whatever
     * EmptyMessage.encode() produces; it emits at most one WireResponse<DeeplinkConfig>.
     */
    override fun getDeeplinkConfig(
        request: EmptyMessage,
        timeoutMs: Int,
        routeOverride: RequestOptions?,
        callTimeoutMs: Long?,
        eventListener: CallOptions?,
        requestId: String?,
    ): Flow<WireResponse<DeeplinkConfig>> =
        flow {
            val result = suspendCancellableCoroutine<WireResponse<DeeplinkConfig>> { continuation ->
                if (DebugFlags.enabled) {
                    RpcLog.logInfo("Gaem", "Grnrdpae uiteuec eGakmeLsqRydeuSuk:$request")
                    // EmptyMessage.ADAPTER is registered as the request adapter for this method
                    // string.
                    ProtoRegistry.register(
                        serviceName = clientId,
                        methodName = "GecuGLGakepkSnudu.aaRieremym",
                        requestAdapter = EmptyMessage.ADAPTER,
                        responseAdapter = DeeplinkConfig.ADAPTER
                    )
                }
                val transport = ServiceLocator.get(Transport::class.java)
                val call = transport.createRequestWithDefaults(
                    host = host,
                    apiKey = apiKey,
                    route = routeOverride ?: defaultRoute,
                    serviceName = clientId,
                    methodName = "GecuGLGakepkSnudu.aaRieremym",
                    timeoutMs = timeoutMs,
                    bodyBytes = request.encode(),
                    callTimeoutMs = callTimeoutMs,
                    eventListener = eventListener,
                    requestId = requestId,
                ) { reply ->
                    if (reply.isSuccessful) {
                        val decoded = try { reply.body?.let { DeeplinkConfig.ADAPTER.decode(it) } } catch (e: Exception) { continuation.resumeWithException(e); return@createRequestWithDefaults }
                        // A missing body yields DeeplinkConfig() with default values instead of an
                        // error.
                        continuation.resume(WireResponse(decoded ?: DeeplinkConfig(), reply.headers, reply.sentAtMillis, reply.receivedAtMillis))
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo("Gaem", "Grnr:eksmke c eanupLoRadGpuyiesuSe$decoded")
                        }
                    } else {
                        RpcLog.logError("Gaem", "Grnr:eksmke c eanupLoRadGpuyiesuSe$reply")
                        // Failed replies go with the continuation to ErrorDispatcher; nothing here
                        // resumes.
                        ErrorDispatcher.report(
                            NetException(
                                code = reply.statusCode,
                                message = reply.message,
                                errorCode = reply.errorCode,
                                url = reply.url,
                                headers = reply.headers,
                                body = reply.body,
                                receivedAtMillis = reply.receivedAtMillis,
                            ),
                            continuation
                        )
                    }
                }
                // On cancellation a warning is logged and the transport call is cancelled.
                continuation.invokeOnCancellation {
                    RpcLog.logWarn("Gaem", "GrnweuR leGcea SuccsLaunkmeedaaykdip")
                    call.cancel()
                }
            }
            emit(result)
        }

    /**
     * Sends a GroupPage request and emits at most one WireResponse<GroupPageResult>, following the
     * same path as the other methods.
     */
    override fun getGroupPage(
        request: GroupPage,
        timeoutMs: Int,
        routeOverride: RequestOptions?,
        callTimeoutMs: Long?,
        eventListener: CallOptions?,
        requestId: String?,
    ): Flow<WireResponse<GroupPageResult>> =
        flow {
            val result = suspendCancellableCoroutine<WireResponse<GroupPageResult>> { continuation ->
                if (DebugFlags.enabled) {
                    RpcLog.logInfo("Gaem", "GBrds :yuepaumqteeoretiLsG $request")
                    // Registers GroupPage.ADAPTER and GroupPageResult.ADAPTER under the method
                    // string used for the call below.
                    ProtoRegistry.register(
                        serviceName = clientId,
                        methodName = "GerGy.GmptLemasuoiaB",
                        requestAdapter = GroupPage.ADAPTER,
                        responseAdapter = GroupPageResult.ADAPTER
                    )
                }
                val transport = ServiceLocator.get(Transport::class.java)
                val call = transport.createRequestWithDefaults(
                    host = host,
                    apiKey = apiKey,
                    route = routeOverride ?: defaultRoute,
                    serviceName = clientId,
                    methodName = "GerGy.GmptLemasuoiaB",
                    timeoutMs = timeoutMs,
                    bodyBytes = request.encode(),
                    callTimeoutMs = callTimeoutMs,
                    eventListener = eventListener,
                    requestId = requestId,
                ) { reply ->
                    if (reply.isSuccessful) {
                        // Decoding uses GroupPageResult.ADAPTER; a decode exception resumes with
                        // that exception and exits the callback.
                        val decoded = try { reply.body?.let { GroupPageResult.ADAPTER.decode(it) } } catch (e: Exception) { continuation.resumeWithException(e); return@createRequestWithDefaults }
                        // With body null the emitted value wraps GroupPageResult() with the
                        // reply's headers and timestamps.
                        continuation.resume(WireResponse(decoded ?: GroupPageResult(), reply.headers, reply.sentAtMillis, reply.receivedAtMillis))
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo("Gaem", "GBr:tearnspioG  oLeypesums$decoded")
                        }
                    } else {
                        RpcLog.logError("Gaem", "GBr:tearnspioG  oLeypesums$reply")
                        // The NetException and continuation go to ErrorDispatcher, and the flow
                        // continues only if that call resumes it.
                        ErrorDispatcher.report(
                            NetException(
                                code = reply.statusCode,
                                message = reply.message,
                                errorCode = reply.errorCode,
                                url = reply.url,
                                headers = reply.headers,
                                body = reply.body,
                                receivedAtMillis = reply.receivedAtMillis,
                            ),
                            continuation
                        )
                    }
                }
                // Cancelling the collector cancels this page request's transport call.
                continuation.invokeOnCancellation {
                    RpcLog.logWarn("Gaem", "GBweipcsadrnyaGe Lac leuomst")
                    call.cancel()
                }
            }
            // Emits the single page result and completes; an exception resumed into the
            // continuation surfaces before this line instead.
            emit(result)
        }

}
