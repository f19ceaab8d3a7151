package app.live2

import KoV.aoG
import app.api2.ApiResponse
import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.errors.ErrorDispatcher
import app.rpc.ProtoRegistry
import app.rpc.WireResponse
import app.service.ServiceLocator
import com.prirerex.lib.wire.publish.NetException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import transport.api.Transport

/**
 * Every request method reads appId, sessionKey, tag and defaultOptions from its client argument,
 * not from this instance's own fields.
 */
class PublishClient(
    val appId: String,
    val sessionKey: String,
    val tag: String,
    val defaultOptions: RequestOptions
) {

    /**
     * Sends one LiveIdRequest through the transport and emits its EmptyReply wrapped with headers
     * and timing. The type argument is passed on as the request priority.
     */
    suspend fun syncRequest(
        request: LiveIdRequest,
        client: PublishClient,
        options: RequestOptions? = null,
        type: Int,
        timeout: Long? = null,
        callOptions: CallOptions? = null,
        requestId: String
    ): Flow<WireResponse<EmptyReply>> = flow {
        // The flow is cold, so each collection sends a fresh request and emits exactly one
        // response once the callback resumes the suspended block.
        val response = suspendCancellableCoroutine<WireResponse<EmptyReply>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.i(aoG.WF("LieroveC"), aoG.WF("PTe:equktseasc rehci detru") + request)
                // This registration runs only while DebugFlags.enabled is set. It pairs the
                // request and reply adapters under the same path string that the transport call
                // below uses.
                ProtoRegistry.register(
                    client.tag,
                    aoG.WF("L.evrkeircuiscoCPateheT"),
                    LiveIdRequest.ADAPTER,
                    EmptyReply.ADAPTER
                )
            }
            // The request is serialized with its Wire adapter before sending, and the transport
            // receives only these bytes.
            val deliveryId = request.encode()
            // The returned Job is the handle to the outgoing request and is kept only so the
            // cancel handler can stop it.
            val leftMargin = ServiceLocator.getService(Transport::class.java).createRequestWithDefaults(
                appId = client.appId,
                sessionKey = client.sessionKey,
                defaultOptions = options ?: client.defaultOptions,
                tag = client.tag,
                path = aoG.WF("L.evrkeircuiscoCPateheT"),
                priority = type,
                input = deliveryId,
                timeout = timeout,
                callOptions = callOptions,
                requestId = requestId,
                callback = SyncResponseCallback(continuation)
            )
            // The handler is attached only after the transport has returned its Job, because it
            // needs that Job to cancel. Cancelling the collecting coroutine then cancels the
            // in-flight transport request as well.
            continuation.invokeOnCancellation(SyncCancelHandler(leftMargin))
        }
        emit(response)
    }

    /**
     * Same pattern as syncRequest, for LiveIdMessage requests answered with EmptyMessage2.
     */
    suspend fun fetchRequestFlow(
        request: LiveIdMessage,
        client: PublishClient,
        options: RequestOptions? = null,
        type: Int,
        timeout: Long? = null,
        callOptions: CallOptions? = null,
        requestId: String
    ): Flow<WireResponse<EmptyMessage2>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<EmptyMessage2>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.i(aoG.WF("LieroveC"), aoG.WF("Pnep ditteeournouq :eCs") + request)
                ProtoRegistry.register(
                    client.tag,
                    aoG.WF("L.ionCteeCPevrpunoio"),
                    LiveIdMessage.ADAPTER,
                    EmptyMessage2.ADAPTER
                )
            }
            val deliveryId: ByteArray = request.encode()
            val leftMargin: Job = ServiceLocator.getService(Transport::class.java).createRequestWithDefaults(
                appId = client.appId,
                sessionKey = client.sessionKey,
                defaultOptions = options ?: client.defaultOptions,
                tag = client.tag,
                path = aoG.WF("L.ionCteeCPevrpunoio"),
                priority = type,
                input = deliveryId,
                timeout = timeout,
                callOptions = callOptions,
                requestId = requestId,
                callback = FetchResponseCallback(continuation),
            )
            continuation.invokeOnCancellation(FetchCancelHandler(leftMargin))
        }
        emit(response)
    }

    /**
     * Same pattern as syncRequest, for LiveGiftRequest requests answered with EmptyMessage.
     */
    suspend fun uploadRequestFlow(
        request: LiveGiftRequest,
        client: PublishClient,
        options: RequestOptions? = null,
        type: Int,
        timeout: Long? = null,
        callOptions: CallOptions? = null,
        requestId: String
    ): Flow<WireResponse<EmptyMessage>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<EmptyMessage>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.i(aoG.WF("LieroveC"), aoG.WF("Idvu eeGLr:iuituptneydcGvSuneeqe keAticserif") + request)
                ProtoRegistry.register(
                    client.tag,
                    aoG.WF("L.uiLtIiSyoAeGenredeCckipnuvcevivGuietfer"),
                    LiveGiftRequest.ADAPTER,
                    EmptyMessage.ADAPTER
                )
            }
            val deliveryId = request.encode()
            val leftMargin = ServiceLocator.getService(Transport::class.java).createRequestWithDefaults(
                appId = client.appId,
                sessionKey = client.sessionKey,
                defaultOptions = options ?: client.defaultOptions,
                tag = client.tag,
                path = aoG.WF("L.uiLtIiSyoAeGenredeCckipnuvcevivGuietfer"),
                priority = type,
                input = deliveryId,
                timeout = timeout,
                callOptions = callOptions,
                requestId = requestId,
                callback = UploadResponseCallback(continuation),
            )
            continuation.invokeOnCancellation(UploadCancelHandler(leftMargin))
        }
        emit(response)
    }
    /**
     * Same pattern as syncRequest, for LiveRequest requests answered with ToolboxSwitchList.
     */
    suspend fun submitRequestFlow(
        request: LiveRequest,
        client: PublishClient,
        options: RequestOptions? = null,
        type: Int,
        timeout: Long? = null,
        callOptions: CallOptions? = null,
        requestId: String
    ): Flow<WireResponse<ToolboxSwitchList>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<ToolboxSwitchList>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.i(aoG.WF("LieroveC"), aoG.WF("GosrsLoEutxteTleeedbrvyi ltbVe oiqei:n") + request)
                ProtoRegistry.register(
                    client.tag,
                    aoG.WF("L.TitresyebEelntVeoiovxGeivioloCbLr"),
                    LiveRequest.ADAPTER,
                    ToolboxSwitchList.ADAPTER
                )
            }
            val deliveryId = request.encode()
            val leftMargin = ServiceLocator.getService(Transport::class.java).createRequestWithDefaults(
                appId = client.appId,
                sessionKey = client.sessionKey,
                defaultOptions = options ?: client.defaultOptions,
                tag = client.tag,
                path = aoG.WF("L.TitresyebEelntVeoiovxGeivioloCbLr"),
                priority = type,
                input = deliveryId,
                timeout = timeout,
                callOptions = callOptions,
                requestId = requestId,
                callback = QueryCallback(continuation),
            )
            continuation.invokeOnCancellation(QueryCancelHandler(leftMargin))
        }
        emit(response)
    }

    /**
     * This callback turns a transport ApiResponse into a WireResponse for the suspended caller. It
     * decodes the body with the reply adapter and copies headers, startTime and endTime unchanged.
     */
    private class SyncResponseCallback(
        private val continuation: CancellableContinuation<WireResponse<EmptyReply>>
    ) : (ApiResponse) -> Unit {


        override fun invoke(result: ApiResponse) {
            if (result.isSuccessful()) {
                val body = result.body?.let {
                    EmptyReply.ADAPTER.decode(it)
                }
                // A successful reply with a null body still produces a response, carrying a
                // default message built with 0, so collectors never receive a null message.
                val response = WireResponse(
                    message = body ?: EmptyReply(0),
                    headers = result.headers,
                    startTime = result.startTime,
                    endTime = result.endTime
                )
                // The caller is resumed before the debug log runs, so logging never delays
                // delivery of the response.
                continuation.resume(response)

                if (DebugFlags.enabled){
                    RpcLog.i(aoG.WF("LieroveC"), aoG.WF("PTe ipct:keersehsnusr aoc") + body)
                }
            } else {
                RpcLog.e(aoG.WF("LieroveC"), aoG.WF("PTe ipct:keersehsnusr aoc") + result)
                // On failure the continuation is not resumed here. The NetException and the
                // continuation are handed to ErrorDispatcher, so whether and how the flow finishes
                // on error depends on that dispatcher.
                ErrorDispatcher.dispatch(
                    NetException(
                        result.statusCode,
                        result.message,
                        result.errorCode,
                        result.url,
                        result.headers,
                        result.body,
                        result.endTime
                    ),continuation)
            }
        }
    }

    /**
     * Mirrors SyncResponseCallback, but decodes EmptyMessage2.
     */
    private class FetchResponseCallback(
        private val continuation: CancellableContinuation<WireResponse<EmptyMessage2>>
    ) : (ApiResponse) -> Unit {


        override fun invoke(result: ApiResponse) {
            if (result.isSuccessful()) {
                val body = result.body?.let {
                    EmptyMessage2.ADAPTER.decode(it)
                }
                val response = WireResponse(
                    message = body ?: EmptyMessage2(0),
                    headers = result.headers,
                    startTime = result.startTime,
                    endTime = result.endTime
                )
                continuation.resume(response)

                if (DebugFlags.enabled){
                    RpcLog.i(aoG.WF("LieroveC"), aoG.WF("PnoCr e: ppioesotsennu") + body)
                }
            } else {
                RpcLog.e(aoG.WF("LieroveC"), aoG.WF("PnoCr e: ppioesotsennu") + result)
                ErrorDispatcher.dispatch(
                    NetException(
                        result.statusCode,
                        result.message,
                        result.errorCode,
                        result.url,
                        result.headers,
                        result.body,
                        result.endTime
                    ),continuation)
            }
        }
    }

    /**
     * Mirrors SyncResponseCallback, but decodes EmptyMessage.
     */
    private class UploadResponseCallback(
        private val continuation: CancellableContinuation<WireResponse<EmptyMessage>>
    ) : (ApiResponse) -> Unit {


        override fun invoke(result: ApiResponse) {
            if (result.isSuccessful()) {
                val body = result.body?.let {
                    EmptyMessage.ADAPTER.decode(it)
                }
                val response = WireResponse(
                    message = body ?: EmptyMessage(0),
                    headers = result.headers,
                    startTime = result.startTime,
                    endTime = result.endTime
                )
                continuation.resume(response)

                if (DebugFlags.enabled){
                    RpcLog.i(aoG.WF("LieroveC"), aoG.WF("Idvu eAicennet cLpeurtpoeGikvyisSe:suefiGnr") + body)
                }
            } else {
                RpcLog.e(aoG.WF("LieroveC"), aoG.WF("Idvu eAicennet cLpeurtpoeGikvyisSe:suefiGnr") + result)
                ErrorDispatcher.dispatch(
                    NetException(
                        result.statusCode,
                        result.message,
                        result.errorCode,
                        result.url,
                        result.headers,
                        result.body,
                        result.endTime
                    ),continuation)
            }
        }
    }

    /**
     * Mirrors SyncResponseCallback, but decodes ToolboxSwitchList.
     */
    private class QueryCallback(
        private val continuation: CancellableContinuation<WireResponse<ToolboxSwitchList>>
    ) : (ApiResponse) -> Unit {


        override fun invoke(result: ApiResponse) {
            if (result.isSuccessful()) {
                val body = result.body?.let {
                    ToolboxSwitchList.ADAPTER.decode(it)
                }
                val response = WireResponse(
                    message = body ?: ToolboxSwitchList(0),
                    headers = result.headers,
                    startTime = result.startTime,
                    endTime = result.endTime
                )
                continuation.resume(response)

                if (DebugFlags.enabled){
                    RpcLog.i(aoG.WF("LieroveC"), aoG.WF("GosrsLoEutxteTleeedbrvyi ltbVe oiqei:n") + body)
                }
            } else {
                RpcLog.e(aoG.WF("LieroveC"), aoG.WF("GosrsLoEutxteTleeedbrvyi ltbVe oiqei:n") + result)
                ErrorDispatcher.dispatch(
                    NetException(
                        result.statusCode,
                        result.message,
                        result.errorCode,
                        result.url,
                        result.headers,
                        result.body,
                        result.endTime
                    ),continuation)
            }
        }
    }
    /**
     * Runs when the suspended caller is cancelled. It logs a warning and cancels the transport
     * Job. The cause is ignored, so every cancellation is handled the same way.
     */
    private class SyncCancelHandler(private val job: Job) : (Throwable?) -> Unit {


        override fun invoke(cause: Throwable?) {
            RpcLog.w(aoG.WF("LieroveC"), aoG.WF("PTalsweicc utr eeaekscahncd"))
            job.cancel()
        }
    }
    /**
     * Cancellation hook for fetchRequestFlow, behaving the same as SyncCancelHandler.
     */
    private class FetchCancelHandler(private val job: Job) : (Throwable?) -> Unit {


        override fun invoke(cause: Throwable?) {
            RpcLog.w(aoG.WF("LieroveC"), aoG.WF("Pncoecn Csonudeawaeitl p"))
            job.cancel()
        }
    }
    /**
     * Cancellation hook for uploadRequestFlow, behaving the same as SyncCancelHandler.
     */
    private class UploadCancelHandler(private val job: Job) : (Throwable?) -> Unit {


        override fun invoke(cause: Throwable?) {
            RpcLog.w(aoG.WF("LieroveC"), aoG.WF("Idvu cterteAeyciiGniesep ekdulSecuaiGcLwvnfna"))
            job.cancel()
        }
    }
    /**
     * Cancellation hook for submitRequestFlow, behaving the same as SyncCancelHandler.
     */
    private class QueryCancelHandler(private val job: Job) : (Throwable?) -> Unit {


        override fun invoke(cause: Throwable?) {
            RpcLog.w(aoG.WF("LieroveC"), aoG.WF("Pneuoecaidne Pltp eAerst itncsdtaenctreeet"))
            job.cancel()
        }
    }
}
