package app.live2

import KoV.aoG
import app.api2.ApiResponse
import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.errors.ErrorDispatcher
import app.locator.ServiceLocator
import app.wire.ProtoRegistry
import app.wire.WireResponse
import com.prirerex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport

/**
 * Each method builds a single-request flow that sends one encoded request through the Transport
 * and emits the decoded reply. The constructor values apply to every call this client makes.
 */
class PublishClient(
    private val appId: String,
    private val tag: String,
    private val sessionKey: String? = null,
    private val defaultOptions: RequestOptions = RequestOptions()
) {

    /**
     * The flow is cold, so every collection encodes and sends a new request. It emits exactly one
     * WireResponse and then completes.
     */
    fun fetchSettings(
        request: GameLobbyList,
        wireType: Int,
        options: RequestOptions? = null,
        requestId: Long? = null,
        opts: CallOptions? = null,
        scopeFrameId: String? = null
    ): Flow<WireResponse<LiveRoomRewards>> = flow {
        // The collector stays suspended until the transport callback resumes it or hands it to
        // ErrorDispatcher. Cancelling the collector also cancels the underlying call.
        val response = suspendCancellableCoroutine<WireResponse<LiveRoomRewards>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(aoG.WF("LieroveC"), aoG.WF("GietireLUeSet eresad :vbuqeds") + request)
                // The adapters are registered only while debug flags are on, and again on each
                // collection. With the flags off, nothing is registered here.
                ProtoRegistry.register(
                    tag,
                    aoG.WF("L.SseiitareobeeeLCeGvUrivd"),
                    GameLobbyList.ADAPTER,
                    LiveRoomRewards.ADAPTER
                )
            }
            // The Transport is looked up on every collection rather than once per client.
            val transport = ServiceLocator.get(Transport::class.java)
            val requestBody = request.encode()
            val call = transport.createRequestWithDefaults(
                appId = appId,
                sessionKey = sessionKey,
                options = options ?: defaultOptions,
                tag = tag,
                operation = aoG.WF("L.SseiitareobeeeLCeGvUrivd"),
                wireType = wireType,
                body = requestBody,
                requestId = requestId,
                callOptions = opts,
                scopeFrameId = scopeFrameId
            ) { apiResponse ->
                if (apiResponse.isSuccessful) {
                    val msgBytes = apiResponse.body
                    // A successful response with a null body gives a default-constructed message
                    // instead of an error. Callers cannot tell that case apart from an empty
                    // reply.
                    val msg = msgBytes?.let { LiveRoomRewards.ADAPTER.decode(it) }
                    // Resuming happens before the debug log, so logging never delays the caller.
                    continuation.resume(
                        WireResponse(
                            value = msg ?: LiveRoomRewards(),
                            headers = apiResponse.headers,
                            startTime = apiResponse.startTime,
                            endTime = apiResponse.endTime
                        )
                    )
                    if (DebugFlags.enabled) {
                        RpcLog.logInfo(aoG.WF("LieroveC"), aoG.WF("GiesvUne  bodpe:sieseeLratrS") + msg)
                    }
                } else {
                    RpcLog.logError(aoG.WF("LieroveC"), aoG.WF("GiesvUne  bodpe:sieseeLratrS") + apiResponse)
                    // On failure this callback does not resume the continuation itself. Completing
                    // it is left to ErrorDispatcher, which receives the NetException built from
                    // the response fields.
                    ErrorDispatcher.dispatchError(
                        NetException(
                            code = apiResponse.statusCode,
                            message = apiResponse.message,
                            errorCode = apiResponse.errorCode,
                            url = apiResponse.url,
                            headers = apiResponse.headers,
                            body = apiResponse.body,
                            atMs = apiResponse.endTime
                        ),
                        continuation
                    )
                }
            }
            // The handler is registered after the call exists, so it always has a Job to cancel.
            // Unlike the other two methods, this path cancels without logging.
            continuation.invokeOnCancellation(FetchCancelHandler(call))
        }
        emit(response)
    }

    /**
     * This method follows the same request, decode and error flow as fetchSettings, using
     * ZentaRiaRequest and LiveGiftRule.
     */
    fun fetchGiftRule(
        request: ZentaRiaRequest,
        wireType: Int,
        options: RequestOptions? = null,
        requestId: Long? = null,
        opts: CallOptions? = null,
        scopeFrameId: String? = null
    ): Flow<WireResponse<LiveGiftRule>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<LiveGiftRule>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(aoG.WF("LieroveC"), aoG.WF("Gcq teG :odntuAieteterfsi") + request)
                ProtoRegistry.register(
                    tag,
                    aoG.WF("L.AeGneotvteCitirfiocG"),
                    ZentaRiaRequest.ADAPTER,
                    LiveGiftRule.ADAPTER
                )
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val requestBody = request.encode()
            val call = transport.createRequestWithDefaults(
                appId = appId,
                sessionKey = sessionKey,
                options = options ?: defaultOptions,
                tag = tag,
                operation = aoG.WF("L.AeGneotvteCitirfiocG"),
                wireType = wireType,
                body = requestBody,
                requestId = requestId,
                callOptions = opts,
                scopeFrameId = scopeFrameId
            ) { apiResponse ->
                if (apiResponse.isSuccessful) {
                    val msgBytes = apiResponse.body
                    val msg = msgBytes?.let { LiveGiftRule.ADAPTER.decode(it) }
                    continuation.resume(
                        WireResponse(
                            value = msg ?: LiveGiftRule(),
                            headers = apiResponse.headers,
                            startTime = apiResponse.startTime,
                            endTime = apiResponse.endTime
                        )
                    )
                    if (DebugFlags.enabled) {
                        RpcLog.logInfo(aoG.WF("LieroveC"), aoG.WF("GcseinfeGriot s np:Ateot") + msg)
                    }
                } else {
                    RpcLog.logError(aoG.WF("LieroveC"), aoG.WF("GcseinfeGriot s np:Ateot") + apiResponse)
                    ErrorDispatcher.dispatchError(
                        NetException(
                            code = apiResponse.statusCode,
                            message = apiResponse.message,
                            errorCode = apiResponse.errorCode,
                            url = apiResponse.url,
                            headers = apiResponse.headers,
                            body = apiResponse.body,
                            atMs = apiResponse.endTime
                        ),
                        continuation
                    )
                }
            }
            // A warning is logged before cancelling, so interrupted requests show up in RpcLog
            // even with debug flags off.
            continuation.invokeOnCancellation {
                RpcLog.logWarn(aoG.WF("LieroveC"), aoG.WF("GcseA eoctafnidaniGtwle tc"))
                call.cancel()
            }
        }
        emit(response)
    }

    /**
     * This method follows the same flow as fetchSettings, sending a RoomTarget and decoding a
     * LiveStatus.
     */
    fun fetchLiveStatus(
        request: RoomTarget,
        wireType: Int,
        options: RequestOptions? = null,
        requestId: Long? = null,
        opts: CallOptions? = null,
        scopeFrameId: String? = null
    ): Flow<WireResponse<LiveStatus>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<LiveStatus>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(aoG.WF("LieroveC"), aoG.WF("GgIsLoqefuiUdntIeyteDniBr : ve") + request)
                ProtoRegistry.register(
                    tag,
                    aoG.WF("L.nUriIGneviivIeyfLtgBoCoeD"),
                    RoomTarget.ADAPTER,
                    LiveStatus.ADAPTER
                )
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val requestBody = request.encode()
            val call = transport.createRequestWithDefaults(
                appId = appId,
                sessionKey = sessionKey,
                options = options ?: defaultOptions,
                tag = tag,
                operation = aoG.WF("L.nUriIGneviivIeyfLtgBoCoeD"),
                wireType = wireType,
                body = requestBody,
                requestId = requestId,
                callOptions = opts,
                scopeFrameId = scopeFrameId
            ) { apiResponse ->
                if (apiResponse.isSuccessful) {
                    val msgBytes = apiResponse.body
                    val msg = msgBytes?.let { LiveStatus.ADAPTER.decode(it) }
                    continuation.resume(
                        WireResponse(
                            value = msg ?: LiveStatus(),
                            headers = apiResponse.headers,
                            startTime = apiResponse.startTime,
                            endTime = apiResponse.endTime
                        )
                    )
                    if (DebugFlags.enabled) {
                        RpcLog.logInfo(aoG.WF("LieroveC"), aoG.WF("GgIniBpLysnrtDe iooI :vfseneU") + msg)
                    }
                } else {
                    RpcLog.logError(aoG.WF("LieroveC"), aoG.WF("GgIniBpLysnrtDe iooI :vfseneU") + apiResponse)
                    ErrorDispatcher.dispatchError(
                        NetException(
                            code = apiResponse.statusCode,
                            message = apiResponse.message,
                            errorCode = apiResponse.errorCode,
                            url = apiResponse.url,
                            headers = apiResponse.headers,
                            body = apiResponse.body,
                            atMs = apiResponse.endTime
                        ),
                        continuation
                    )
                }
            }
            continuation.invokeOnCancellation {
                RpcLog.logWarn(aoG.WF("LieroveC"), aoG.WF("GgIatfaeIwdocv LDi nlnUysenicBe"))
                call.cancel()
            }
        }
        emit(response)
    }
}

/**
 * This handler cancels the transport call when the waiting coroutine is cancelled. It ignores the
 * cause, so normal and exceptional cancellation are handled alike.
 */
private class FetchCancelHandler(private val call: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}

/**
 * This handler does the same as FetchCancelHandler but also logs a warning first. It ignores the
 * cause.
 */
private class QueryCancelHandler(private val call: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        RpcLog.logWarn(aoG.WF("LieroveC"), aoG.WF("GosratbesdlEciiweVavlexnocbL noTiyelte "))
        call.cancel()
    }
}

/**
 * This is the transport callback for ToolboxSwitchList replies, written as a class instead of an
 * inline lambda. Its success and failure rules match the inline callbacks above.
 */
private class QueryCallback(private val continuation: CancellableContinuation<WireResponse<ToolboxSwitchList>>) : (ApiResponse) -> Unit {
    override fun invoke(apiResponse: ApiResponse) {
        if (apiResponse.isSuccessful) {
            val msgBytes = apiResponse.body
            // A null body resolves to a default ToolboxSwitchList instead of failing.
            val msg = msgBytes?.let { ToolboxSwitchList.ADAPTER.decode(it) }
            continuation.resume(
                WireResponse(
                    value = msg ?: ToolboxSwitchList(),
                    headers = apiResponse.headers,
                    startTime = apiResponse.startTime,
                    endTime = apiResponse.endTime
                )
            )
            if (DebugFlags.enabled) {
                RpcLog.logInfo(aoG.WF("LieroveC"), aoG.WF("Gosrnixnovi  bt:orLleisbtylepseoEeTeV") + msg)
            }
        } else {
            RpcLog.logError(aoG.WF("LieroveC"), aoG.WF("Gosrnixnovi  bt:orLleisbtylepseoEeTeV") + apiResponse)
            // The continuation is passed along, so resuming or failing it on this path is left to
            // ErrorDispatcher.
            ErrorDispatcher.dispatchError(
                NetException(
                    code = apiResponse.statusCode,
                    message = apiResponse.message,
                    errorCode = apiResponse.errorCode,
                    url = apiResponse.url,
                    headers = apiResponse.headers,
                    body = apiResponse.body,
                    atMs = apiResponse.endTime
                ),
                continuation
            )
        }
    }
}
