/*
 * Implements the BackInvokerObserver RPC methods, each returning a cold Flow that sends one
 * request per collection and emits one WireResponse. Most methods hand the flow builder a separate
 * flow object built from the call arguments, with this client as publisher. The others run the
 * call inline: encode the request, fetch a Transport from ServiceLocator, start the call, and
 * suspend until its callback resumes with a decoded body, a decode exception or a NetException.
 * Cancelling the collector cancels the transport call. The constructor values appId, baseUrl,
 * region and defaultOptions are shared by every call, and defaultOptions applies whenever a call
 * passes no options.
 */
package app.relation

import StringDecoder.StringDecoder
import app.api2.ApiResponse
import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.errors.ErrorDispatcher
import app.service.ServiceLocator
import rpc.ProtoRegistry
import rpc.WireResponse
import com.prirerex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport

/**
 * Holds only immutable constructor values, so one instance can serve concurrent calls. appId
 * identifies the caller to the transport and is the key for debug descriptor registration, while
 * baseUrl and region are passed through unchanged.
 */
class PublishClient(
    val appId: String,
    val baseUrl: String,
    val region: String?,
    val defaultOptions: RequestOptions?,
) : BackInvokerObserver {

    /**
     * Builds a flow around a PublishRequestFlow carrying all seven arguments and this client.
     * Building the flow sends nothing; each collection starts the work again.
     */
    override fun publishUsersChange(
        request: UserRelationStatus,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<UserRelationInfoList>> {
        return flow(
            PublishRequestFlow(
                request = request,
                publisher = this,
                options = options,
                serviceId = serviceId,
                requestId = requestId,
                callOptions = callOptions,
                traceId = traceId,
            )
        )
    }

    /**
     * Same delegation shape as publishUsersChange, with RequestFlow doing the work and
     * IntimacyImRewardResponse as the response type.
     */
    override fun fetchReportInfo(
        request: TargetUidRequest2,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<IntimacyImRewardResponse>> {
        return flow(
            RequestFlow(
                request = request,
                publisher = this,
                options = options,
                serviceId = serviceId,
                requestId = requestId,
                callOptions = callOptions,
                traceId = traceId,
            )
        )
    }

    /**
     * Delegates to SessionInfoFlow; the response type is UserFollowRelationResponse.
     */
    override fun subscribeSessionInfo(
        request: TargetUid,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<UserFollowRelationResponse>> {
        return flow(
            SessionInfoFlow(
                request = request,
                publisher = this,
                options = options,
                serviceId = serviceId,
                requestId = requestId,
                callOptions = callOptions,
                traceId = traceId,
            )
        )
    }

    /**
     * Runs the call inline instead of delegating. Each collection performs exactly one transport
     * call and then either emits one value or throws.
     */
    override fun fetchIntimacyInfo(
        request: TargetUidRequest,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<UserRelationInfo2>> {
        return flow {
            // Bridges the callback-based transport to a suspend point. Every callback branch ends
            // in exactly one resume of cont, because a second resume would throw
            // IllegalStateException.
            val call = suspendCancellableCoroutine<WireResponse<UserRelationInfo2>> { cont ->
                if (DebugFlags.enabled) {
                    // Request logging and adapter registration happen only while
                    // DebugFlags.enabled is true. The registration uses the same route string that
                    // is passed to the transport below.
                    RpcLog.logInfo(StringDecoder.decode("Reaoilnt"), StringDecoder.decode("Gnet dItdeoeurnifq :eBs") + request)
                    ProtoRegistry.registerDescriptor(appId, StringDecoder.decode("R.IintdnoBGalotfneei"), TargetUidRequest.ADAPTER, UserRelationInfo2.ADAPTER)
                }
                // The Transport is looked up on every call, not held in a field, so whatever
                // ServiceLocator returns at call time is used.
                val transport = ServiceLocator.get(Transport::class.java)
                val payload = request.encode()
                // baseUrl is passed through without any change.
                val normalizedBaseUrl = baseUrl
                // Per-call options take precedence over defaultOptions. If both are null, the
                // transport receives null.
                val callRef = transport.createRequestWithDefaults(
                    baseUrl = normalizedBaseUrl,
                    region = region,
                    options = options ?: defaultOptions,
                    appId = appId,
                    route = StringDecoder.decode("R.IintdnoBGalotfneei"),
                    serviceId = serviceId,
                    payload = payload,
                    requestId = requestId,
                    callOptions = callOptions,
                    traceId = traceId,
                    callback = callback@{ response ->
                        if (response.isSuccessful) {
                            val body = response.body
                            // A null body is not treated as a failure. Nothing is decoded and the
                            // default message below is used, so data is never null. A decode
                            // failure resumes the collector with the exception instead.
                            val decoded = try {
                                body?.let { UserRelationInfo2.ADAPTER.decode(it) }
                            } catch (e: Exception) {
                                cont.resumeWithException(e)
                                return@callback
                            }
                            // Success resumes before the debug log runs. The log prints decoded,
                            // which is null for an empty body even though the emitted data is a
                            // default UserRelationInfo2.
                            cont.resume(
                                WireResponse(
                                    data = decoded ?: UserRelationInfo2(),
                                    headers = response.headers,
                                    startTime = response.startTime,
                                    endTime = response.endTime,
                                )
                            )
                            if (DebugFlags.enabled) {
                                RpcLog.logInfo(StringDecoder.decode("Reaoilnt"), StringDecoder.decode("GnoBr o: tpIiesedsennf") + decoded)
                            }
                        } else {
                            // Failures are logged whether or not debug is enabled. The
                            // NetException copies the status, message, error code, URL, headers
                            // and raw body, with endTime as timeMs.
                            RpcLog.logError(StringDecoder.decode("Reaoilnt"), StringDecoder.decode("GnoBr o: tpIiesedsennf") + response)
                            // Resuming cont is left to ErrorDispatcher. Until it resumes, the
                            // collector stays suspended and nothing is emitted.
                            ErrorDispatcher.resumeWithError(
                                NetException(
                                    code = response.statusCode,
                                    message = response.message,
                                    errorCode = response.errorCode,
                                    requestUrl = response.url,
                                    headers = response.headers,
                                    body = response.body,
                                    timeMs = response.endTime,
                                ),
                                cont,
                            )
                        }
                    },
                )
                // Registered after createRequestWithDefaults returns, so callRef is always
                // assigned when this runs. Cancelling the collector before the callback fires logs
                // a warning and cancels the transport call with a null cause.
                cont.invokeOnCancellation {
                    RpcLog.logWarn(StringDecoder.decode("Reaoilnt"), StringDecoder.decode("Gnceocn BsinfdeawaeIdl t"))
                    callRef.cancel(null)
                }
            }
            // Runs only after a successful resume. An exception resume propagates out of the flow
            // instead of emitting.
            emit(call)
        }
    }

    /**
     * Delegates to ListFlow; the response type is EmptyMessage.
     */
    override fun subscribeIntimacyTiers(
        request: IntimacyRequest,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<EmptyMessage>> {
        return flow(
            ListFlow(
                request = request,
                publisher = this,
                options = options,
                serviceId = serviceId,
                requestId = requestId,
                callOptions = callOptions,
                traceId = traceId,
            )
        )
    }

    /**
     * Same inline shape as fetchIntimacyInfo, with TokenRequest4 sent and EmptyMessage4 returned.
     */
    override fun publishIntimacyEvent(
        request: TokenRequest4,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<EmptyMessage4>> {
        return flow {
            // One call per collection; each callback branch resumes the continuation once.
            val call = suspendCancellableCoroutine<WireResponse<EmptyMessage4>> { cont ->
                if (DebugFlags.enabled) {
                    RpcLog.logInfo(StringDecoder.decode("Reaoilnt"), StringDecoder.decode("Anaq bisoeurltU popneeRi:dvdernet") + request)
                    ProtoRegistry.registerDescriptor(appId, StringDecoder.decode("R.UlardepRteipaAtvlnnnooinobie"), TokenRequest4.ADAPTER, EmptyMessage4.ADAPTER)
                }
                val transport = ServiceLocator.get(Transport::class.java)
                val payload = request.encode()
                val normalizedBaseUrl = baseUrl
                // The route string passed here matches the one registered in debug mode above.
                // options falls back to defaultOptions when null.
                val callRef = transport.createRequestWithDefaults(
                    baseUrl = normalizedBaseUrl,
                    region = region,
                    options = options ?: defaultOptions,
                    appId = appId,
                    route = StringDecoder.decode("R.UlardepRteipaAtvlnnnooinobie"),
                    serviceId = serviceId,
                    payload = payload,
                    requestId = requestId,
                    callOptions = callOptions,
                    traceId = traceId,
                    callback = callback@{ response ->
                        if (response.isSuccessful) {
                            val body = response.body
                            // A missing body skips decoding and later yields EmptyMessage4(). A
                            // body that fails to decode resumes with the exception and returns
                            // from the callback, so cont is not resumed twice.
                            val decoded = try {
                                body?.let { EmptyMessage4.ADAPTER.decode(it) }
                            } catch (e: Exception) {
                                cont.resumeWithException(e)
                                return@callback
                            }
                            cont.resume(
                                WireResponse(
                                    data = decoded ?: EmptyMessage4(),
                                    headers = response.headers,
                                    startTime = response.startTime,
                                    endTime = response.endTime,
                                )
                            )
                            if (DebugFlags.enabled) {
                                RpcLog.logInfo(StringDecoder.decode("Reaoilnt"), StringDecoder.decode("AnaspiosetnUn Ronpd:ivpereoler b") + decoded)
                            }
                        } else {
                            RpcLog.logError(StringDecoder.decode("Reaoilnt"), StringDecoder.decode("AnaspiosetnUn Ronpd:ivpereoler b") + response)
                            // The NetException is built from the failed response and passed with
                            // cont to ErrorDispatcher.resumeWithError.
                            ErrorDispatcher.resumeWithError(
                                NetException(
                                    code = response.statusCode,
                                    message = response.message,
                                    errorCode = response.errorCode,
                                    requestUrl = response.url,
                                    headers = response.headers,
                                    body = response.body,
                                    timeMs = response.endTime,
                                ),
                                cont,
                            )
                        }
                    },
                )
                // If the collector's job is cancelled while this call is pending, the transport
                // call is cancelled too.
                cont.invokeOnCancellation {
                    RpcLog.logWarn(StringDecoder.decode("Reaoilnt"), StringDecoder.decode("AnaseUtcpdwdnarlciabnep ievRnleoo "))
                    callRef.cancel(null)
                }
            }
            emit(call)
        }
    }

    /**
     * Delegates to StreamFlow; the response type is IntimacyInfo.
     */
    override fun dispatchDeviceTicket(
        request: IntimacyRequest2,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<IntimacyInfo>> {
        return flow(
            StreamFlow(
                request = request,
                publisher = this,
                options = options,
                serviceId = serviceId,
                requestId = requestId,
                callOptions = callOptions,
                traceId = traceId,
            )
        )
    }

    /**
     * Inline call with TokenRequest sent and RelationInfoMessage returned. It follows the same
     * success, decode-failure and error paths as fetchIntimacyInfo.
     */
    override fun fetchSessionInfo(
        request: TokenRequest,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<RelationInfoMessage>> {
        return flow {
            val call = suspendCancellableCoroutine<WireResponse<RelationInfoMessage>> { cont ->
                if (DebugFlags.enabled) {
                    RpcLog.logInfo(StringDecoder.decode("Reaoilnt"), StringDecoder.decode("AiiepRr:n  euvnrooqddstaeeBetlp") + request)
                    // Debug-only registration of the TokenRequest and RelationInfoMessage adapters
                    // under appId and this method's route.
                    ProtoRegistry.registerDescriptor(appId, StringDecoder.decode("R.BtivaoinplAepoeteRdiaorlnn"), TokenRequest.ADAPTER, RelationInfoMessage.ADAPTER)
                }
                val transport = ServiceLocator.get(Transport::class.java)
                val payload = request.encode()
                val normalizedBaseUrl = baseUrl
                // Unlike getTargetUserIntimacyInfo, this passes a serviceId and requestId rather
                // than retry or timeout settings.
                val callRef = transport.createRequestWithDefaults(
                    baseUrl = normalizedBaseUrl,
                    region = region,
                    options = options ?: defaultOptions,
                    appId = appId,
                    route = StringDecoder.decode("R.BtivaoinplAepoeteRdiaorlnn"),
                    serviceId = serviceId,
                    payload = payload,
                    requestId = requestId,
                    callOptions = callOptions,
                    traceId = traceId,
                    callback = callback@{ response ->
                        if (response.isSuccessful) {
                            val body = response.body
                            val decoded = try {
                                // A null body decodes to null, which becomes a default
                                // RelationInfoMessage below. A decode exception ends the call
                                // through resumeWithException.
                                body?.let { RelationInfoMessage.ADAPTER.decode(it) }
                            } catch (e: Exception) {
                                cont.resumeWithException(e)
                                return@callback
                            }
                            // Headers and the start and end times are copied from the transport
                            // response into the emitted WireResponse.
                            cont.resume(
                                WireResponse(
                                    data = decoded ?: RelationInfoMessage(),
                                    headers = response.headers,
                                    startTime = response.startTime,
                                    endTime = response.endTime,
                                )
                            )
                            if (DebugFlags.enabled) {
                                RpcLog.logInfo(StringDecoder.decode("Reaoilnt"), StringDecoder.decode("AiioreepRsotednnsaproBel  :nvp") + decoded)
                            }
                        } else {
                            RpcLog.logError(StringDecoder.decode("Reaoilnt"), StringDecoder.decode("AiioreepRsotednnsaproBel  :nvp") + response)
                            // Error path: the collector is resumed only through ErrorDispatcher.
                            ErrorDispatcher.resumeWithError(
                                NetException(
                                    code = response.statusCode,
                                    message = response.message,
                                    errorCode = response.errorCode,
                                    requestUrl = response.url,
                                    headers = response.headers,
                                    body = response.body,
                                    timeMs = response.endTime,
                                ),
                                cont,
                            )
                        }
                    },
                )
                // Ties transport cancellation to coroutine cancellation for this call.
                cont.invokeOnCancellation {
                    RpcLog.logWarn(StringDecoder.decode("Reaoilnt"), StringDecoder.decode("Aiicpd eeocBwdlnRaeenvp slotaran"))
                    callRef.cancel(null)
                }
            }
            emit(call)
        }
    }

    /**
     * Delegates to UnsubscribeRequestFlow; the response type is EmptyMessage2.
     */
    override fun syncProfileState(
        request: TokenRequest2,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<EmptyMessage2>> {
        return flow(
            UnsubscribeRequestFlow(
                request = request,
                publisher = this,
                options = options,
                serviceId = serviceId,
                requestId = requestId,
                callOptions = callOptions,
                traceId = traceId,
            )
        )
    }

    /**
     * Delegates to RelationDataFlow; the response type is IntimacyProfile.
     */
    override fun fetchRelationData(
        request: IntimacySceneInfo,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<IntimacyProfile>> {
        return flow(
            RelationDataFlow(
                request = request,
                publisher = this,
                options = options,
                serviceId = serviceId,
                requestId = requestId,
                callOptions = callOptions,
                traceId = traceId,
            )
        )
    }

    /**
     * Delegates to RelationListFlow; the response type is RelationMessageList.
     */
    override fun publishRelationList(
        request: UserRelationInfo,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<RelationMessageList>> {
        return flow(
            RelationListFlow(
                request = request,
                publisher = this,
                options = options,
                serviceId = serviceId,
                requestId = requestId,
                callOptions = callOptions,
                traceId = traceId,
            )
        )
    }

    /**
     * Delegates to SubscribeRequestFlow; the response type is EmptyMessage3.
     */
    override fun streamIntimacyCount(
        request: TokenRequest3,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<EmptyMessage3>> {
        return flow(
            SubscribeRequestFlow(
                request = request,
                publisher = this,
                options = options,
                serviceId = serviceId,
                requestId = requestId,
                callOptions = callOptions,
                traceId = traceId,
            )
        )
    }

    /**
     * Delegates to UserSignalsFlow; the response type is CloseFriendList. This is the last of the
     * interface overrides.
     */
    override fun streamUserSignals(
        request: TargetUidMessage,
        serviceId: Int,
        options: RequestOptions?,
        requestId: Long?,
        callOptions: CallOptions?,
        traceId: String?,
    ): Flow<WireResponse<CloseFriendList>> {
        return flow(
            UserSignalsFlow(
                request = request,
                publisher = this,
                options = options,
                serviceId = serviceId,
                requestId = requestId,
                callOptions = callOptions,
                traceId = traceId,
            )
        )
    }

    /**
     * A function object with the (Throwable?) -> Unit shape, so it can be used wherever a
     * cancellation callback of that type is accepted. It cancels the wrapped Job.
     */
    class FlowCancelHandler(private val call: Job) : (Throwable?) -> Unit {
        /**
         * The cause is ignored. Every invocation logs a warning and cancels the Job with a null
         * cause, and repeated calls repeat both steps.
         */
        override operator fun invoke(cause: Throwable?) {
            RpcLog.logWarn(StringDecoder.decode("Reaoilnt"), StringDecoder.decode("GaasnIMactRuemSaitlIat nwycdeedcr swet"))
            call.cancel(null)
        }
    }

    /**
     * Default route the top-level send*Flow functions fall back to when a call passes no options;
     * the same value as defaultOptions.
     */
    val route: RequestOptions?
        get() = defaultOptions

    /**
     * Not an interface override. It takes retry, timeout and tag settings in place of serviceId
     * and requestId, and resolves its route as routeOverride, then route, then defaultOptions. The
     * defaults give zero retries and no explicit timeout.
     */
    fun getTargetUserIntimacyInfo(
        request: TargetUidRequest,
        routeOverride: RequestOptions? = null,
        retryCount: Int = 0,
        timeout: Long? = null,
        callOptions: CallOptions? = null,
        requestTag: String? = null
    ): Flow<WireResponse<UserFollowRelationResponse>> = flow {
        // Same single-resume contract as the inline overrides: a decoded response, a decode
        // exception, or a failure through ErrorDispatcher.fail.
        val response = suspendCancellableCoroutine<WireResponse<UserFollowRelationResponse>> { continuation ->
            if (DebugFlags.enabled) {
                // This request log builds its text from LOG_1 in a plain string template, not
                // through StringDecoder.
                RpcLog.logInfo(
                    StringDecoder.decode("Reaoilnt"),
                    "Request to $LOG_1: $request"
                )
                // Registers under the named service and method parameters. The method is LOG_2,
                // the same key sent to the transport, so debug registration and the real call
                // agree.
                ProtoRegistry.register(
                    service = appId,
                    method =
                        LOG_2,
                    requestAdapter = TargetUidRequest.ADAPTER,
                    responseAdapter = UserFollowRelationResponse.ADAPTER
                )
            }

            // The callback is built before the request is created here, the reverse of the order
            // in the other inline methods; the transport receives it as callback.
            val internalCallback: (ApiResponse) -> Unit = internalCallback@{ apiResponse ->
                if (apiResponse.isSuccessful()) {
                    val decoded = try {
                        // A null body yields null and later a default UserFollowRelationResponse.
                        // A malformed body resumes with the exception, and the early return
                        // prevents a second resume.
                        apiResponse.body?.let { UserFollowRelationResponse.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                        return@internalCallback
                    }
                    // The WireResponse arguments are positional, in the order data, headers,
                    // startTime, endTime. Reordering them would silently swap the timing values.
                    continuation.resume(
                        WireResponse(
                            decoded ?: UserFollowRelationResponse(),
                            apiResponse.headers,
                            apiResponse.startTime,
                            apiResponse.endTime
                        )
                    )
                    if (DebugFlags.enabled) {
                        RpcLog.logInfo(
                            StringDecoder.decode("Reaoilnt"),
                            StringDecoder.decode("GoaselosrtnFn Roopw:ieteresleU l") + decoded
                        )
                    }
                } else {
                    RpcLog.logError(
                        StringDecoder.decode("Reaoilnt"),
                        StringDecoder.decode("GoaselosrtnFn Roopw:ieteresleU l") + apiResponse
                    )
                    // Failure goes through ErrorDispatcher.fail, not resumeWithError as in the
                    // other methods. The NetException arguments are positional in the same field
                    // order as the named version above.
                    ErrorDispatcher.fail(
                        NetException(
                            apiResponse.statusCode,
                            apiResponse.message,
                            apiResponse.errorCode,
                            apiResponse.url,
                            apiResponse.headers,
                            apiResponse.body,
                            apiResponse.endTime
                        ),
                        continuation
                    )
                }
            }

            val transport = ServiceLocator.get(Transport::class.java)
            val payload: ByteArray = request.encode()
            // route is routeOverride when given, otherwise the route property, which is
            // defaultOptions. With no override and null defaultOptions, the transport gets null.
            val call = transport.createRequestWithDefaults(
                baseUrl = baseUrl,
                region = region,
                route = routeOverride ?: route,
                appId = appId,
                method = LOG_2,
                retryCount = retryCount,
                data = payload,
                timeoutMs = timeout,
                callOptions = callOptions,
                requestTag = requestTag,
                callback = internalCallback
            )

            // Cancelling the collector cancels the transport call, which was already assigned when
            // this handler was registered.
            continuation.invokeOnCancellation {
                RpcLog.logWarn(
                    StringDecoder.decode("Reaoilnt"),
                    StringDecoder.decode("GoaseFtctwwdoaUlclalnee ireRnleos ")
                )
                call.cancel(null)
            }
        }
        // Emits exactly once per collection, after the continuation resumes normally.
        emit(response)
    }

    /**
     * Because these are const vals, LOG_MSG_1 and LOG_MSG_2 must themselves be compile-time
     * constants.
     */
    private companion object {
        private const val LOG_1: String = LOG_MSG_1

        /**
         * Used both as the debug registry method and as the transport method, so changing it
         * changes where the request is sent.
         */
        private const val LOG_2: String = LOG_MSG_2
    }
}
