/*
 * Exposes each LiveService call as a cold Flow of WireResponse wrappers around a Transport that is
 * looked up in ServiceLocator every time a flow is collected. The methods use four call shapes.
 * Unary requests suspend on a continuation and emit exactly one value. Server streams are
 * collected and re-emitted element by element. Upload and download calls use a callbackFlow fed by
 * progress or completion callbacks. Bidirectional streams are also collected and re-emitted. Every
 * call shares the constructor values tag, appId and sessionKey, and uses the per-call options only
 * when they are non-null, falling back to defaultOptions. When DebugFlags.enabled is set, each
 * method logs the request and registers its request and response adapters with ProtoRegistry
 * before sending. A missing body always becomes a default-constructed message, so collectors never
 * receive a null payload.
 */
package app.live2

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
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport
import transport.api.TransportDefaults

/**
 * The four constructor values are passed unchanged into every transport call made below.
 * defaultOptions applies only when a caller passes null options.
 */
class PublishClient(
    val tag: String,
    val appId: String,
    val sessionKey: String,
    val defaultOptions: RequestOptions
) : LiveService {

    /**
     * This is a unary call. Because the flow is cold, nothing is sent until it is collected, and
     * each collection sends a fresh request. The flow emits one wrapper and completes, or fails
     * with an exception.
     */
    override fun fetchPanel(
        request: LiveIdMessage,
        method: Int,
        options: RequestOptions?,
        requestPoolSize: Long?,
        priority: CallOptions?,
        fallbackNodeMask: String,
    ): Flow<WireResponse<EmptyMessage2>> = kotlinx.coroutines.flow.flow {
        // The coroutine stays suspended until the transport's completion callback resumes `cont`.
        // That happens with a value or a decode exception, or the continuation is handed to
        // ErrorDispatcher on a failed response.
        val result = suspendCancellableCoroutine<WireResponse<EmptyMessage2>> { cont ->
            if (DebugFlags.enabled) {
                // Debug logging and adapter registration happen inside the suspend block, before
                // the request is built. With the flag off, neither runs.
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(103306238) + request)
                // The path string registered here is the same one passed to the request below. If
                // one is changed, the other must change with it.
                ProtoRegistry.register(tag, s(1190174574), LiveIdMessage.ADAPTER, EmptyMessage2.ADAPTER)
            }
            // The Transport is fetched per collection rather than stored in a field, so whatever
            // instance the locator holds at that moment is used.
            val transport = ServiceLocator.get(Transport::class.java)
            // The returned call handle is kept only so the cancellation handler can stop it. The
            // trailing lambda is the completion callback and runs once per response.
            val call = TransportDefaults.createRequestWithDefaults(
                transport,
                appId,
                sessionKey,
                options ?: defaultOptions,
                tag,
                s(1190174574),
                method,
                request.encode(),
                requestPoolSize = requestPoolSize, priority = priority, fallbackNodeMask = fallbackNodeMask
            ) { resp ->
                if (resp.isSuccessful) {
                    // Decoding is wrapped in try so that a malformed body fails the suspended
                    // caller instead of throwing out of the transport's callback.
                    val msg = try {
                        // A null body skips decoding entirely and leaves msg null. That null is
                        // replaced by a default message below.
                        resp.body?.let { EmptyMessage2.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        // The early return after resumeWithException matters. Falling through to
                        // resume would complete the continuation a second time, which kotlinx
                        // coroutines rejects with IllegalStateException.
                        cont.resumeWithException(e)
                        return@createRequestWithDefaults
                    }
                    // Headers and both timestamps are copied from the transport response. For
                    // example, a successful response with no body yields
                    // WireResponse(EmptyMessage2(), headers, startTimeMs, endTimeMs).
                    cont.resume(WireResponse(msg ?: EmptyMessage2(), resp.headers, resp.startTimeMs, resp.endTimeMs))
                    // The success log runs after resume, so it may be written after the collector
                    // has already received the value.
                    if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(65678349) + msg)
                } else {
                    // On failure, the whole response object is logged, not a decoded message.
                    RpcLog.logError(StringDecoder.StringDecoder.decode("LieroveC"), s(65678349) + resp)
                    // Every response field the exception needs is copied into NetException. The
                    // continuation itself goes to ErrorDispatcher, so completing the caller on
                    // this path is left to that dispatcher.
                    ErrorDispatcher.dispatchError(NetException(resp.code, resp.message, resp.biz, resp.url, resp.headers, resp.body, resp.endTimeMs), cont)
                }
            }
            // The handler runs if the collecting coroutine is cancelled while waiting. It logs a
            // warning and cancels the transport call with a null cause.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.StringDecoder.decode("LieroveC"), s(268061489))
                call.cancel(null)
            }
        }
        // emit happens outside the suspend block, after the continuation has been resumed with a
        // value.
        emit(result)
    }

    /**
     * This has the same unary shape as fetchPanel. The log texts and the path are obtained from
     * StringDecoder.decode calls rather than s(), and the decoded path literal must match between
     * register and the request.
     */
    override fun fetchFeed(
        request: LiveId,
        method: Int,
        options: RequestOptions?,
        requestPoolSize: Long?,
        priority: CallOptions?,
        fallbackNodeMask: String,
    ): Flow<WireResponse<EmptyMessage3>> = kotlinx.coroutines.flow.flow {
        // The continuation is completed only from the callback below, or cancelled through
        // invokeOnCancellation.
        val result = suspendCancellableCoroutine<WireResponse<EmptyMessage3>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), StringDecoder.StringDecoder.decode("CURe:weuaT  rrikteesssldweNardeamq") + request)
                // This path literal is repeated verbatim in the request call further down.
                ProtoRegistry.register(tag, StringDecoder.StringDecoder.decode("L.wkvarrCedisoseUCalaReNTweremi"), LiveId.ADAPTER, EmptyMessage3.ADAPTER)
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val call = TransportDefaults.createRequestWithDefaults(
                transport,
                appId,
                sessionKey,
                options ?: defaultOptions,
                tag,
                StringDecoder.StringDecoder.decode("L.wkvarrCedisoseUCalaReNTweremi"),
                method,
                request.encode(),
                requestPoolSize = requestPoolSize, priority = priority, fallbackNodeMask = fallbackNodeMask
            ) { resp ->
                if (resp.isSuccessful) {
                    // A decode failure resumes with the exception and returns, so resume is never
                    // reached for that response.
                    val msg = try {
                        resp.body?.let { EmptyMessage3.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                        return@createRequestWithDefaults
                    }
                    // A null body becomes EmptyMessage3(), so the emitted wrapper always carries a
                    // non-null message.
                    cont.resume(WireResponse(msg ?: EmptyMessage3(), resp.headers, resp.startTimeMs, resp.endTimeMs))
                    if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), StringDecoder.StringDecoder.decode("CURe swomssiknwdaalrepae:eNTr rse") + msg)
                } else {
                    RpcLog.logError(StringDecoder.StringDecoder.decode("LieroveC"), StringDecoder.StringDecoder.decode("CURe swomssiknwdaalrepae:eNTr rse") + resp)
                    // Failures are routed through ErrorDispatcher with the continuation, as in the
                    // other unary methods.
                    ErrorDispatcher.dispatchError(NetException(resp.code, resp.message, resp.biz, resp.url, resp.headers, resp.body, resp.endTimeMs), cont)
                }
            }
            // Cancellation stops the underlying transport call so that no callback work continues
            // for a caller that has gone away.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.StringDecoder.decode("LieroveC"), StringDecoder.StringDecoder.decode("CURaleksdercwaerwiwlea sn sadaNmcTe"))
                call.cancel(null)
            }
        }
        emit(result)
    }

    /**
     * This is a server stream. There is no continuation: the flow from
     * createStreamRequestWithDefaults is collected directly, and each element is decoded and
     * re-emitted in arrival order. Cancelling the collector cancels this collect as well.
     */
    override fun fetchBanner(
        request: ZentaRiaRequest,
        method: Int,
        options: RequestOptions?,
        requestPoolSize: Long?,
        priority: CallOptions?,
        fallbackNodeMask: String,
    ): Flow<WireResponse<LiveGiftRule>> = kotlinx.coroutines.flow.flow {
        // Logging and registration happen once per collection, before the stream is opened.
        if (DebugFlags.enabled) {
            RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(103306238) + request)
            ProtoRegistry.register(tag, s(717196716), ZentaRiaRequest.ADAPTER, LiveGiftRule.ADAPTER)
        }
        val transport = ServiceLocator.get(Transport::class.java)
        // Here the decode is not wrapped in try, so an exception from LiveGiftRule.ADAPTER.decode
        // escapes collect and ends the returned flow with that exception.
        TransportDefaults.createStreamRequestWithDefaults(
            transport,
            appId,
            sessionKey,
            options ?: defaultOptions,
            tag,
            s(717196716),
            method,
            request.encode(),
            requestPoolSize = requestPoolSize, priority = priority, fallbackNodeMask = fallbackNodeMask
        ).collect { resp ->
            val msg = resp.body?.let { LiveGiftRule.ADAPTER.decode(it) }
            // Each stream element produces exactly one emission. An element with a null body is
            // emitted as LiveGiftRule().
            emit(WireResponse(msg ?: LiveGiftRule(), resp.headers, resp.startTimeMs, resp.endTimeMs))
            // This debug log runs after emit returns, which is after the downstream collector has
            // handled the element.
            if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(65678349) + msg)
        }
    }

    /**
     * This is a unary call with the same suspend-resume shape as fetchPanel, decoding into
     * TicketStatus.
     */
    override fun fetchRoomInfo(
        request: EnterTicketInfoRequest,
        method: Int,
        options: RequestOptions?,
        requestPoolSize: Long?,
        priority: CallOptions?,
        fallbackNodeMask: String,
    ): Flow<WireResponse<TicketStatus>> = kotlinx.coroutines.flow.flow {
        // Exactly one of three outcomes completes the continuation: resume with a value,
        // resumeWithException on a decode failure, or ErrorDispatcher on a failed response.
        val result = suspendCancellableCoroutine<WireResponse<TicketStatus>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), StringDecoder.StringDecoder.decode("GTfsEeqekunndctieIteoretr : te") + request)
                ProtoRegistry.register(tag, StringDecoder.StringDecoder.decode("L.rnrefGcetinvieIkEtTtoCeeo"), EnterTicketInfoRequest.ADAPTER, TicketStatus.ADAPTER)
            }
            val transport = ServiceLocator.get(Transport::class.java)
            // The decoded path literal passed here is the same one registered just above.
            val call = TransportDefaults.createRequestWithDefaults(
                transport,
                appId,
                sessionKey,
                options ?: defaultOptions,
                tag,
                StringDecoder.StringDecoder.decode("L.rnrefGcetinvieIkEtTtoCeeo"),
                method,
                request.encode(),
                requestPoolSize = requestPoolSize, priority = priority, fallbackNodeMask = fallbackNodeMask
            ) { resp ->
                if (resp.isSuccessful) {
                    val msg = try {
                        resp.body?.let { TicketStatus.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                        // This return leaves only the completion callback, so the later resume is
                        // skipped for this response.
                        return@createRequestWithDefaults
                    }
                    // A null body yields TicketStatus(). Headers and timings come straight from
                    // the response.
                    cont.resume(WireResponse(msg ?: TicketStatus(), resp.headers, resp.startTimeMs, resp.endTimeMs))
                    if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), StringDecoder.StringDecoder.decode("GTfnntpEIsrrtoe eoei :tksecen") + msg)
                } else {
                    RpcLog.logError(StringDecoder.StringDecoder.decode("LieroveC"), StringDecoder.StringDecoder.decode("GTfnntpEIsrrtoe eoei :tksecen") + resp)
                    // The NetException carries the response's code, message, biz, url, headers,
                    // body and end time.
                    ErrorDispatcher.dispatchError(NetException(resp.code, resp.message, resp.biz, resp.url, resp.headers, resp.body, resp.endTimeMs), cont)
                }
            }
            // A cancellation while waiting logs a warning and cancels the call. Once the
            // continuation is completed, this handler no longer fires.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.StringDecoder.decode("LieroveC"), StringDecoder.StringDecoder.decode("GTfatkaeiwdect Eon clnnIserecte"))
                call.cancel(null)
            }
        }
        emit(result)
    }

    /**
     * This is a download. A callbackFlow is fed by onProgress: every progress chunk with data is
     * decoded and sent as one item. The completion callback only closes the channel. For example,
     * three progress chunks followed by a successful response give three emissions and then normal
     * completion.
     */
    override fun fetchRanking(
        request: LiveRequest,
        method: Int,
        options: RequestOptions?,
        requestPoolSize: Long?,
        priority: CallOptions?,
        fallbackNodeMask: String,
    ): Flow<WireResponse<ToolboxSwitchList>> = kotlinx.coroutines.flow.flow {
        // callbackFlow lets callbacks from the transport push items through a channel, which the
        // outer flow then collects.
        val result = kotlinx.coroutines.flow.callbackFlow {
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(103306238) + request)
                ProtoRegistry.register(tag, s(748460778), LiveRequest.ADAPTER, ToolboxSwitchList.ADAPTER)
            }
            val transport = ServiceLocator.get(Transport::class.java)
            // The returned call handle is needed by awaitClose, which cancels the call when the
            // channel ends.
            val call = TransportDefaults.createDownloadWithDefaults(
                transport,
                appId,
                sessionKey,
                options ?: defaultOptions,
                tag,
                s(748460778),
                method,
                request.encode(),
                requestPoolSize = requestPoolSize, priority = priority, fallbackNodeMask = fallbackNodeMask,
                onProgress = onProgress@{ p ->
                    val msg = try {
                        // A chunk whose data is null is not decoded and is sent as
                        // ToolboxSwitchList().
                        p.data?.let { ToolboxSwitchList.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        // close(e) ends the channel with the decode error. Items already sent are
                        // still delivered first, and then the collector sees the exception thrown.
                        close(e)
                        // The return leaves only the onProgress lambda, so trySend is skipped for
                        // the chunk that failed to decode.
                        return@onProgress
                    }
                    // The trySend result is not checked. Headers and timings come from the
                    // progress event, not from the final response.
                    trySend(WireResponse(msg ?: ToolboxSwitchList(), p.headers, p.startTimeMs, p.endTimeMs))
                    if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(65678349) + msg)
                }
            ) { resp ->
                if (!resp.isSuccessful) {
                    RpcLog.logError(StringDecoder.StringDecoder.decode("LieroveC"), s(65678349) + resp)
                    val ex = NetException(resp.code, resp.message, resp.biz, resp.url, resp.headers, resp.body, resp.endTimeMs)
                    // Unlike the unary methods, this error path skips ErrorDispatcher. The
                    // NetException reaches the collector through close(ex), after any items
                    // already buffered.
                    close(ex)
                } else {
                    // On success the final response body is not decoded. Only progress data ever
                    // becomes items.
                    close()
                }
            }
            // callbackFlow requires awaitClose, otherwise it fails with IllegalStateException when
            // this block returns. The lambda runs on normal close, on error close and on
            // cancellation, so call.cancel(null) is invoked in every case.
            awaitClose { call.cancel(null) }
        }
        // Re-emitting from the channel rethrows any close cause to whoever collects the returned
        // flow.
        result.collect { resp ->
            emit(resp)
        }
    }

    /**
     * This is an upload that produces at most one item, sent from the completion callback. A
     * callbackFlow is used instead of a continuation, so failures travel through close(ex) rather
     * than ErrorDispatcher.
     */
    override fun fetchGiftList(
        request: LiveToolboxSwitch,
        method: Int,
        options: RequestOptions?,
        requestPoolSize: Long?,
        priority: CallOptions?,
        fallbackNodeMask: String,
    ): Flow<WireResponse<SuperWinEmpty>> = kotlinx.coroutines.flow.flow {
        val result = kotlinx.coroutines.flow.callbackFlow {
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(103306238) + request)
                ProtoRegistry.register(tag, s(1086995292), LiveToolboxSwitch.ADAPTER, SuperWinEmpty.ADAPTER)
            }
            val transport = ServiceLocator.get(Transport::class.java)
            // Only the completion callback is supplied here, so no per-progress items are
            // produced.
            val call = TransportDefaults.createUploadWithDefaults(
                transport,
                appId,
                sessionKey,
                options ?: defaultOptions,
                tag,
                s(1086995292),
                method,
                request.encode(),
                requestPoolSize = requestPoolSize, priority = priority, fallbackNodeMask = fallbackNodeMask
            ) { resp ->
                if (resp.isSuccessful) {
                    // The response body is decoded inside try so that a bad payload closes the
                    // channel with the exception instead of throwing out of the callback.
                    val msg = try {
                        resp.body?.let { SuperWinEmpty.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        close(e)
                        // This label-qualified return leaves the completion lambda, so neither
                        // trySend nor the normal close is reached after a decode failure.
                        return@createUploadWithDefaults
                    }
                    // A null body is sent as SuperWinEmpty(). The item is sent before close so
                    // that it is queued ahead of completion. Closing first would make trySend
                    // fail.
                    trySend(WireResponse(msg ?: SuperWinEmpty(), resp.headers, resp.startTimeMs, resp.endTimeMs))
                    if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(65678349) + msg)
                    // A normal close after the single item lets the outer collect finish once that
                    // item has been emitted.
                    close()
                } else {
                    RpcLog.logError(StringDecoder.StringDecoder.decode("LieroveC"), s(65678349) + resp)
                    val ex = NetException(resp.code, resp.message, resp.biz, resp.url, resp.headers, resp.body, resp.endTimeMs)
                    // On a failed response, the collector receives this NetException and no items
                    // at all.
                    close(ex)
                }
            }
            // Closing the channel in any way also runs this lambda and cancels the transport call.
            awaitClose { call.cancel(null) }
        }
        result.collect { resp ->
            emit(resp)
        }
    }

    /**
     * This is a bidirectional stream whose outgoing payload is the request encoded once by
     * LiveIdRequest.ADAPTER. Each incoming element carries its data in client_event and its
     * metadata in server_event, and each element gives one emission.
     */
    override fun fetchMicQueue(
        request: LiveIdRequest,
        method: Int,
        options: RequestOptions?,
        requestPoolSize: Long?,
        priority: CallOptions?,
        fallbackNodeMask: String,
    ): Flow<WireResponse<EmptyReply>> = kotlinx.coroutines.flow.flow {
        // Debug registration happens before the stream is opened, once per collection.
        if (DebugFlags.enabled) {
            RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(103306238) + request)
            ProtoRegistry.register(tag, s(2013566278), LiveIdRequest.ADAPTER, EmptyReply.ADAPTER)
        }
        val transport = ServiceLocator.get(Transport::class.java)
        // The stream is collected directly, so cancelling the collector also cancels this collect.
        // A decode exception ends the flow with that exception.
        TransportDefaults.createBiStreamWithDefaults(
            transport,
            appId,
            sessionKey,
            options ?: defaultOptions,
            tag,
            s(2013566278),
            method,
            LiveIdRequest.ADAPTER.encode(request),
            requestPoolSize = requestPoolSize, priority = priority, fallbackNodeMask = fallbackNodeMask
        ).collect { msgWire ->
            val msg = msgWire.client_event?.data?.let { EmptyReply.ADAPTER.decode(it) }
            // Missing parts get fallback values. For example, an element with client_event null
            // and server_event null is emitted as WireResponse(EmptyReply(), empty headers, 0L,
            // 0L).
            emit(WireResponse(msg ?: EmptyReply(), msgWire.server_event?.headers.orEmpty(), msgWire.server_event?.startTimeMs ?: 0L, msgWire.server_event?.endTimeMs ?: 0L))
            // This logs the decoded message, or null when no data arrived.
            if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(65678349) + msg)
        }
    }

    /**
     * This is a unary call with the same continuation shape as fetchPanel, decoding into GiftList,
     * and it uses its own s() keys for the log texts.
     */
    override fun fetchSeats(
        request: LiveGiftActions,
        method: Int,
        options: RequestOptions?,
        requestPoolSize: Long?,
        priority: CallOptions?,
        fallbackNodeMask: String,
    ): Flow<WireResponse<GiftList>> = kotlinx.coroutines.flow.flow {
        // The continuation completes once, from the callback below, or is cancelled through
        // invokeOnCancellation.
        val result = suspendCancellableCoroutine<WireResponse<GiftList>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(579735453) + request)
                // The s(1958798345) path is registered here and is also passed to the request
                // call, so both must stay equal.
                ProtoRegistry.register(tag, s(1958798345), LiveGiftActions.ADAPTER, GiftList.ADAPTER)
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val call = TransportDefaults.createRequestWithDefaults(
                transport,
                appId,
                sessionKey,
                options ?: defaultOptions,
                tag,
                s(1958798345),
                method,
                request.encode(),
                requestPoolSize = requestPoolSize, priority = priority, fallbackNodeMask = fallbackNodeMask
            ) { resp ->
                if (resp.isSuccessful) {
                    val msg = try {
                        resp.body?.let { GiftList.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                        // Returning here keeps resume from running after resumeWithException has
                        // already completed the caller.
                        return@createRequestWithDefaults
                    }
                    // A null body becomes GiftList(). The headers and both timestamps are copied
                    // from the response.
                    cont.resume(WireResponse(msg ?: GiftList(), resp.headers, resp.startTimeMs, resp.endTimeMs))
                    if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(299995452) + msg)
                } else {
                    RpcLog.logError(StringDecoder.StringDecoder.decode("LieroveC"), s(299995452) + resp)
                    // ErrorDispatcher receives the NetException together with the continuation.
                    // The same pattern is used by every unary method here.
                    ErrorDispatcher.dispatchError(NetException(resp.code, resp.message, resp.biz, resp.url, resp.headers, resp.body, resp.endTimeMs), cont)
                }
            }
            cont.invokeOnCancellation {
                // This warning is logged only when the collector is cancelled before a result
                // arrives. The call is then cancelled with a null cause.
                RpcLog.logWarn(StringDecoder.StringDecoder.decode("LieroveC"), s(206392655))
                call.cancel(null)
            }
        }
        // emit runs only after the continuation has resumed with a value, so an exception reaches
        // the collector before anything is emitted.
        emit(result)
    }

    /**
     * Bidirectional stream whose outgoing flow is the one encoded request (the room asked
     * about). Nothing here calls close(), so the flow
     * never completes on its own and only ends when the collector cancels it.
     */
    override fun fetchTasks(
        request: RoomTarget,
        method: Int,
        options: RequestOptions?,
        requestPoolSize: Long?,
        priority: CallOptions?,
        fallbackNodeMask: String,
    ): Flow<WireResponse<LiveStatus>> = kotlinx.coroutines.flow.flow {
        // Incoming events are pushed into a callbackFlow channel from onEvent. Each event becomes
        // one item, and an event with null data is sent as LiveStatus().
        val result = kotlinx.coroutines.flow.callbackFlow {
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(103306238) + request)
                ProtoRegistry.register(tag, s(456547444), RoomTarget.ADAPTER, LiveStatus.ADAPTER)
            }
            val transport = ServiceLocator.get(Transport::class.java)
            // flowOf makes the outgoing side a one-element stream holding the encoded request.
            // Decoding in onEvent is not wrapped in try.
            val call = TransportDefaults.createBiStreamWithDefaults(
                transport,
                appId,
                sessionKey,
                options ?: defaultOptions,
                tag,
                s(456547444),
                method,
                flow = kotlinx.coroutines.flow.flowOf(request.encodeByteString()),
                requestPoolSize = requestPoolSize, priority = priority, fallbackNodeMask = fallbackNodeMask,
                onEvent = { ev ->
                    val msg = ev.data?.let { LiveStatus.ADAPTER.decode(it) }
                    trySend(WireResponse(msg ?: LiveStatus(), ev.headers, ev.startTimeMs, ev.endTimeMs))
                    if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(65678349) + msg)
                }
            )
            // The call is cancelled when the channel ends, which here happens only through
            // cancellation of the collector.
            awaitClose { call.cancel(null) }
        }
        // Each wrapper from the channel is re-emitted, and the null check drops any null element.
        result.collect { it?.let { emit(it) } }
    }

    /**
     * This is a unary call with the same suspend-resume shape as fetchPanel, decoding into
     * RoomPage, with log texts and path obtained from StringDecoder.decode.
     */
    override fun fetchMoments(
        request: PageScene,
        method: Int,
        options: RequestOptions?,
        requestPoolSize: Long?,
        priority: CallOptions?,
        fallbackNodeMask: String,
    ): Flow<WireResponse<RoomPage>> = kotlinx.coroutines.flow.flow {
        // The continuation is resumed from the completion callback, or cancelled when the
        // collector goes away.
        val result = suspendCancellableCoroutine<WireResponse<RoomPage>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), StringDecoder.StringDecoder.decode("GPe:eqaitveisg rnLea degmu") + request)
                ProtoRegistry.register(tag, StringDecoder.StringDecoder.decode("L.evmieargaiveoCGignLeP"), PageScene.ADAPTER, RoomPage.ADAPTER)
            }
            val transport = ServiceLocator.get(Transport::class.java)
            // The decoded path literal passed here must stay identical to the one registered just
            // above.
            val call = TransportDefaults.createRequestWithDefaults(
                transport,
                appId,
                sessionKey,
                options ?: defaultOptions,
                tag,
                StringDecoder.StringDecoder.decode("L.evmieargaiveoCGignLeP"),
                method,
                request.encode(),
                requestPoolSize = requestPoolSize, priority = priority, fallbackNodeMask = fallbackNodeMask
            ) { resp ->
                if (resp.isSuccessful) {
                    val msg = try {
                        resp.body?.let { RoomPage.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                        // This return keeps the continuation from being resumed twice after a
                        // decode failure.
                        return@createRequestWithDefaults
                    }
                    // A null body yields RoomPage(). The response's headers and timings travel
                    // with it.
                    cont.resume(WireResponse(msg ?: RoomPage(), resp.headers, resp.startTimeMs, resp.endTimeMs))
                    if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), StringDecoder.StringDecoder.decode("GPe apeg:ienmseLsnavr iog") + msg)
                } else {
                    RpcLog.logError(StringDecoder.StringDecoder.decode("LieroveC"), StringDecoder.StringDecoder.decode("GPe apeg:ienmseLsnavr iog") + resp)
                    // Non-successful responses become a NetException handed to ErrorDispatcher
                    // along with the continuation.
                    ErrorDispatcher.dispatchError(NetException(resp.code, resp.message, resp.biz, resp.url, resp.headers, resp.body, resp.endTimeMs), cont)
                }
            }
            cont.invokeOnCancellation {
                // Cancellation logs a warning and stops the transport call.
                RpcLog.logWarn(StringDecoder.StringDecoder.decode("LieroveC"), StringDecoder.StringDecoder.decode("GPalvweace agm eeanisciLngd"))
                call.cancel(null)
            }
        }
        emit(result)
    }

    /**
     * This is an upload whose items come from onProgress, one per progress event carrying data.
     * The completion callback only ends the channel, so this matches fetchRanking's progress
     * pattern rather than fetchGiftList's single-result pattern.
     */
    override fun fetchNotices(
        request: LiveGiftRequest,
        method: Int,
        options: RequestOptions?,
        requestPoolSize: Long?,
        priority: CallOptions?,
        fallbackNodeMask: String,
    ): Flow<WireResponse<EmptyMessage>> = kotlinx.coroutines.flow.flow {
        // The channel stays open until the completion callback closes it or the collector cancels.
        val result = kotlinx.coroutines.flow.callbackFlow {
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(103306238) + request)
                ProtoRegistry.register(tag, s(108422020), LiveGiftRequest.ADAPTER, EmptyMessage.ADAPTER)
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val call = TransportDefaults.createUploadWithDefaults(
                transport,
                appId,
                sessionKey,
                options ?: defaultOptions,
                tag,
                s(108422020),
                method,
                request.encode(),
                requestPoolSize = requestPoolSize, priority = priority, fallbackNodeMask = fallbackNodeMask,
                onProgress = onProgress@{ progress ->
                    val msg = try {
                        // A progress event with null data is sent as EmptyMessage().
                        progress.data?.let { EmptyMessage.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        // A decode error ends the channel with that exception. Earlier progress
                        // items are still delivered before it is thrown.
                        close(e)
                        return@onProgress
                    }
                    trySend(WireResponse(msg ?: EmptyMessage(), progress.headers, progress.startTimeMs, progress.endTimeMs))
                    if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(65678349) + msg)
                }
            ) { resp ->
                if (resp.isSuccessful) {
                    // On success the completion body is not decoded. Only the progress items
                    // already sent reach the collector.
                    close()
                } else {
                    RpcLog.logError(StringDecoder.StringDecoder.decode("LieroveC"), s(65678349) + resp)
                    val ex = NetException(resp.code, resp.message, resp.biz, resp.url, resp.headers, resp.body, resp.endTimeMs)
                    // The NetException reaches the collector through close(ex), not through
                    // ErrorDispatcher.
                    close(ex)
                }
            }
            // This lambda runs on any close or cancellation and cancels the upload call.
            awaitClose { call.cancel(null) }
        }
        // Collecting the channel rethrows any close cause to the downstream collector.
        result.collect { resp ->
            emit(resp)
        }
    }

    /**
     * This is a unary call with the same continuation shape as fetchPanel, decoding into
     * LiveRoomRewards.
     */
    override fun fetchSettings(
        request: LiveSidebarRequest,
        method: Int,
        options: RequestOptions?,
        requestPoolSize: Long?,
        priority: CallOptions?,
        fallbackNodeMask: String,
    ): Flow<WireResponse<LiveRoomRewards>> = kotlinx.coroutines.flow.flow {
        // Exactly one of the outcomes below completes the continuation, unless the collector
        // cancels first.
        val result = suspendCancellableCoroutine<WireResponse<LiveRoomRewards>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(103306238) + request)
                ProtoRegistry.register(tag, s(1797194555), LiveSidebarRequest.ADAPTER, LiveRoomRewards.ADAPTER)
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val call = TransportDefaults.createRequestWithDefaults(
                transport,
                appId,
                sessionKey,
                options ?: defaultOptions,
                tag,
                s(1797194555),
                method,
                request.encode(),
                requestPoolSize = requestPoolSize, priority = priority, fallbackNodeMask = fallbackNodeMask
            ) { resp ->
                if (resp.isSuccessful) {
                    // Decoding happens only on a successful response. A null body skips it and
                    // leaves msg null.
                    val msg = try {
                        resp.body?.let { LiveRoomRewards.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                        // Returning here stops resume from being reached once the exception has
                        // completed the caller.
                        return@createRequestWithDefaults
                    }
                    // A null body becomes LiveRoomRewards(), along with the response's headers and
                    // timestamps.
                    cont.resume(WireResponse(msg ?: LiveRoomRewards(), resp.headers, resp.startTimeMs, resp.endTimeMs))
                    if (DebugFlags.enabled) RpcLog.logInfo(StringDecoder.StringDecoder.decode("LieroveC"), s(65678349) + msg)
                } else {
                    RpcLog.logError(StringDecoder.StringDecoder.decode("LieroveC"), s(65678349) + resp)
                    // The failure response is copied into a NetException and handed to
                    // ErrorDispatcher with the continuation.
                    ErrorDispatcher.dispatchError(NetException(resp.code, resp.message, resp.biz, resp.url, resp.headers, resp.body, resp.endTimeMs), cont)
                }
            }
            cont.invokeOnCancellation {
                // The cancellation warning uses a decoded literal, while the other log texts in
                // this method use s() keys.
                RpcLog.logWarn(StringDecoder.StringDecoder.decode("LieroveC"), StringDecoder.StringDecoder.decode("GienLa ebcislecdeUts Seradewva"))
                call.cancel(null)
            }
        }
        // This emits the single resumed value, after which the flow completes.
        emit(result)
    }
}
