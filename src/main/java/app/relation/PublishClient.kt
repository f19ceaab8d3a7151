package app.relation

import app.api2.ApiResponse
import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.errors.ErrorDispatcher
import app.services.ServiceLocator
import app.wire.ProtoRegistry
import app.wire.WireResponse
import com.prirerex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport

/**
 * Each call sends its request once and emits the decoded response; a failed
 * response resumes the collector with a [NetException].
 */
class PublishClient internal constructor(
    private val baseUrl: String,
    private val region: String,
    private val route: RequestOptions?,
    private val appId: String
) {

    /**
     * Sends one TargetUidRequest2 and emits its IntimacyImRewardResponse, or the default instance
     * when the body is empty.
     */
    fun claimImReward(
        request: TargetUidRequest2,
        routeOverride: RequestOptions? = null,
        retryCount: Int = 0,
        timeout: Long? = null,
        callOptions: CallOptions? = null,
        requestTag: String? = null
    ): Flow<WireResponse<IntimacyImRewardResponse>> = flow {
        // Bridges the callback-based transport into a suspend call, so the flow emits exactly one
        // value and then completes. The flow is cold: every collection sends a fresh request.
        val response = suspendCancellableCoroutine<WireResponse<IntimacyImRewardResponse>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logger.logInfo(
                    KoV.aoG.WF("Reaoilnt"),
                    KoV.aoG.WF("GaastnRtstwr Iu:MeISdredt yieuecatmqe") + request
                )
                // Registration only happens when DebugFlags.enabled is set, and it repeats on
                // every call. The method string here must stay identical to the one passed to
                // createRequestWithDefaults below.
                ProtoRegistry.register(
                    appId = appId,
                    method =
                        KoV.aoG.WF("R.mwunarlIRsteaitedGSteMcoinItayta"),
                    requestAdapter = TargetUidRequest2.ADAPTER,
                    responseAdapter = IntimacyImRewardResponse.ADAPTER
                )
            }

            val internalCallback: (ApiResponse) -> Unit = { apiResponse ->
                if (apiResponse.isSuccessful()) {
                    // A null body is not an error: the default instance is substituted below. A
                    // body that fails to decode throws inside this callback, not in the collector.
                    val decoded = apiResponse.body?.let { IntimacyImRewardResponse.ADAPTER.decode(it) }
                    // Resume comes before the debug log, so the collector can proceed while the
                    // log line is still being written. The continuation must be resumed at most
                    // once per call.
                    continuation.resume(
                        WireResponse(
                            decoded ?: IntimacyImRewardResponse(),
                            apiResponse.headers,
                            apiResponse.startTime,
                            apiResponse.endTime
                        )
                    )
                    if (DebugFlags.enabled) {
                        RpcLog.logger.logInfo(
                            KoV.aoG.WF("Reaoilnt"),
                            KoV.aoG.WF("GaassteuemdsIwenSnIrc yort:tapeRM ti") + decoded
                        )
                    }
                } else {
                    // Unlike the request and success logs, failures are always logged, whatever
                    // DebugFlags.enabled says.
                    RpcLog.logger.logError(
                        KoV.aoG.WF("Reaoilnt"),
                        KoV.aoG.WF("GaassteuemdsIwenSnIrc yort:tapeRM ti") + apiResponse
                    )
                    // This branch never resumes the continuation itself; completing it with the
                    // NetException is left to ErrorDispatcher.fail, and the collector stays
                    // suspended until that happens.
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

            // The transport is looked up on each call, so it must be registered in ServiceLocator
            // before any flow is collected.
            val transport = ServiceLocator.get(Transport::class.java)
            // Encoding runs before the request is built, so an encode failure surfaces before
            // anything is sent.
            val payload: ByteArray = request.encode()
            // retryCount defaults to 0 and timeout to null. Both are passed through unchanged, and
            // any null handling belongs to the transport.
            val call = transport.createRequestWithDefaults(
                baseUrl = baseUrl,
                region = region,
                // a per-call route takes precedence over the client's route
                route = routeOverride ?: route,
                appId = appId,
                method = KoV.aoG.WF("R.mwunarlIRsteaitedGSteMcoinItayta"),
                retryCount = retryCount,
                data = payload,
                timeoutMs = timeout,
                callOptions = callOptions,
                requestTag = requestTag,
                callback = internalCallback
            )

            // Installed after the call exists so cancel has a target. If the coroutine was already
            // cancelled, kotlinx invokes this handler immediately, so the transport call is still
            // cancelled.
            continuation.invokeOnCancellation {
                RpcLog.logger.logWarn(
                    KoV.aoG.WF("Reaoilnt"),
                    LOG_11
                )
                call.cancel(null)
            }
        }
        // Emit happens here, after the suspension, because a flow may only emit from its own
        // coroutine, never from the transport callback.
        emit(response)
    }

    /**
     * Sends one IntimacyRequest2 and emits its IntimacyInfo, or the default instance when the body
     * is empty. Its flow follows the same rules as claimImReward.
     */
    fun followUser(
        request: IntimacyRequest2,
        routeOverride: RequestOptions? = null,
        retryCount: Int = 0,
        timeout: Long? = null,
        callOptions: CallOptions? = null,
        requestTag: String? = null
    ): Flow<WireResponse<IntimacyInfo>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<IntimacyInfo>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logger.logInfo(
                    KoV.aoG.WF("Reaoilnt"),
                    KoV.aoG.WF("GaltnteIaemet erisec :tDuqydi") + request
                )
                ProtoRegistry.register(
                    appId = appId,
                    method =
                        KoV.aoG.WF("R.minaeteoyiDeliItaGtatnlc"),
                    requestAdapter = IntimacyRequest2.ADAPTER,
                    responseAdapter = IntimacyInfo.ADAPTER
                )
            }

            val internalCallback: (ApiResponse) -> Unit = { apiResponse ->
                if (apiResponse.isSuccessful()) {
                    val decoded = apiResponse.body?.let { IntimacyInfo.ADAPTER.decode(it) }
                    // Resumes once, ahead of the debug log. A null body falls back to
                    // IntimacyInfo().
                    continuation.resume(
                        WireResponse(
                            decoded ?: IntimacyInfo(),
                            apiResponse.headers,
                            apiResponse.startTime,
                            apiResponse.endTime
                        )
                    )
                    if (DebugFlags.enabled) {
                        RpcLog.logger.logInfo(
                            KoV.aoG.WF("Reaoilnt"),
                            KoV.aoG.WF("Galstani  Docpy:ineseeItetrm") + decoded
                        )
                    }
                } else {
                    RpcLog.logger.logError(
                        KoV.aoG.WF("Reaoilnt"),
                        KoV.aoG.WF("Galstani  Docpy:ineseeItetrm") + apiResponse
                    )
                    // This branch leaves resuming the continuation to ErrorDispatcher.fail.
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
            val call = transport.createRequestWithDefaults(
                baseUrl = baseUrl,
                region = region,
                route = routeOverride ?: route,
                appId = appId,
                method = KoV.aoG.WF("R.minaeteoyiDeliItaGtatnlc"),
                retryCount = retryCount,
                data = payload,
                timeoutMs = timeout,
                callOptions = callOptions,
                requestTag = requestTag,
                callback = internalCallback
            )

            // Cancelling the collector cancels the transport call. This applies even if
            // cancellation came first, since the handler then runs at once.
            continuation.invokeOnCancellation {
                RpcLog.logger.logWarn(
                    KoV.aoG.WF("Reaoilnt"),
                    KoV.aoG.WF("GalnIe eDcnilycceats mitadewta")
                )
                call.cancel(null)
            }
        }
        emit(response)
    }

    /**
     * The success value carries an EmptyMessage, so callers learn only whether the call succeeded,
     * plus the headers and timing.
     */
    fun getLimitedUserIntimacyInfo(
        request: IntimacyRequest,
        routeOverride: RequestOptions? = null,
        retryCount: Int = 0,
        timeout: Long? = null,
        callOptions: CallOptions? = null,
        requestTag: String? = null
    ): Flow<WireResponse<EmptyMessage>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<EmptyMessage>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logger.logInfo(
                    KoV.aoG.WF("Reaoilnt"),
                    KoV.aoG.WF("ItesicqnautsdmtieUvernIyr : ee") + request
                )
                ProtoRegistry.register(
                    appId = appId,
                    method =
                        KoV.aoG.WF("R.nsoIeImaeetlinUaivtyitcnr"),
                    requestAdapter = IntimacyRequest.ADAPTER,
                    responseAdapter = EmptyMessage.ADAPTER
                )
            }

            val internalCallback: (ApiResponse) -> Unit = { apiResponse ->
                if (apiResponse.isSuccessful()) {
                    val decoded = apiResponse.body?.let { EmptyMessage.ADAPTER.decode(it) }
                    // A null body and an empty body both yield an EmptyMessage here.
                    continuation.resume(
                        WireResponse(
                            decoded ?: EmptyMessage(),
                            apiResponse.headers,
                            apiResponse.startTime,
                            apiResponse.endTime
                        )
                    )
                    if (DebugFlags.enabled) {
                        RpcLog.logger.logInfo(
                            KoV.aoG.WF("Reaoilnt"),
                            KoV.aoG.WF("ItentypiUsnrvrn Ioci :easemes") + decoded
                        )
                    }
                } else {
                    RpcLog.logger.logError(
                        KoV.aoG.WF("Reaoilnt"),
                        KoV.aoG.WF("ItentypiUsnrvrn Ioci :easemes") + apiResponse
                    )
                    // Failure is completed through ErrorDispatcher.fail, not through resume.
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
            val call = transport.createRequestWithDefaults(
                baseUrl = baseUrl,
                region = region,
                route = routeOverride ?: route,
                appId = appId,
                method = KoV.aoG.WF("R.nsoIeImaeetlinUaivtyitcnr"),
                retryCount = retryCount,
                data = payload,
                timeoutMs = timeout,
                callOptions = callOptions,
                requestTag = requestTag,
                callback = internalCallback
            )

            continuation.invokeOnCancellation {
                RpcLog.logger.logWarn(
                    KoV.aoG.WF("Reaoilnt"),
                    KoV.aoG.WF("Iteavaaeiwdcce irt mlnsUsenIcyn")
                )
                call.cancel(null)
            }
        }
        emit(response)
    }

    /**
     * Sends one TargetUidRequest and emits a UserFollowRelationResponse, or the default instance
     * when the body is empty.
     */
    fun getTargetUserIntimacyInfo(
        request: TargetUidRequest,
        routeOverride: RequestOptions? = null,
        retryCount: Int = 0,
        timeout: Long? = null,
        callOptions: CallOptions? = null,
        requestTag: String? = null
    ): Flow<WireResponse<UserFollowRelationResponse>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<UserFollowRelationResponse>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logger.logInfo(
                    KoV.aoG.WF("Reaoilnt"),
                    "Request to $LOG_1: $request"
                )
                // LOG_2 is also the method passed to the transport below, so registration and
                // request always name the same method.
                ProtoRegistry.register(
                    appId = appId,
                    method =
                        LOG_2,
                    requestAdapter = TargetUidRequest.ADAPTER,
                    responseAdapter = UserFollowRelationResponse.ADAPTER
                )
            }

            val internalCallback: (ApiResponse) -> Unit = { apiResponse ->
                if (apiResponse.isSuccessful()) {
                    val decoded = apiResponse.body?.let { UserFollowRelationResponse.ADAPTER.decode(it) }
                    continuation.resume(
                        WireResponse(
                            decoded ?: UserFollowRelationResponse(),
                            apiResponse.headers,
                            apiResponse.startTime,
                            apiResponse.endTime
                        )
                    )
                    if (DebugFlags.enabled) {
                        RpcLog.logger.logInfo(
                            KoV.aoG.WF("Reaoilnt"),
                            KoV.aoG.WF("GoaselosrtnFn Roopw:ieteresleU l") + decoded
                        )
                    }
                } else {
                    RpcLog.logger.logError(
                        KoV.aoG.WF("Reaoilnt"),
                        KoV.aoG.WF("GoaselosrtnFn Roopw:ieteresleU l") + apiResponse
                    )
                    // Failure is completed through ErrorDispatcher.fail, not through resume.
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

            // This handler cancels the in-flight call whenever the collector is cancelled.
            continuation.invokeOnCancellation {
                RpcLog.logger.logWarn(
                    KoV.aoG.WF("Reaoilnt"),
                    KoV.aoG.WF("GoaseFtctwwdoaUlclalnee ireRnleos ")
                )
                call.cancel(null)
            }
        }
        emit(response)
    }

    /**
     * The values are compile-time constants, so the shared method name cannot drift between
     * registration and request.
     */
    private companion object {
        private const val LOG_1: String = LOG_MSG_1

        private const val LOG_2: String = LOG_MSG_2

        private const val LOG_11: String = LOG_MSG_11
    }
}
