/*
 * Keeps one WebSocket connection alive, with every connect sequence run on a single background
 * coroutine. awaitConnection answers at once for OPEN or DEAD. Otherwise it stores its
 * continuation in connectWaiter and resumes the loop parked on reconnectWaiter; that loop runs
 * connectWithRetry and hands back the result. connectWithRetry opens a socket per resolved
 * endpoint and reports each attempt. It stops on success, on closing or on three auth result
 * codes, and otherwise waits a delay taken from the shared AfterCallAction policy. disconnect sets
 * closed, cancels the loop, releases any parked caller and marks the connection DEAD through
 * setState, which tells stateListener the old and new state.
 */
package app.connection

import kotlinx.coroutines.Dispatchers
import StringDecoder.StringDecoder
import android.os.SystemClock
import codec.HeaderEncoder
import com.prirerex.lib.domain_optimization_api.utils.HttpUrl
import com.prirerex.lib.raynet.base.utils.NetUrl
import com.prirerex.lib.scommon.Code
import domain.Endpoint
import domain.EndpointProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import app.core4.Logger
import logger.TimeFormatter
import model.ConnectionInfo
import model.DataFormat
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.threadFactory
import okhttp3.internal.ws.RealWebSocket
import report.ConnectAction
import report.ConnectSuccessReport
import report.DisconnectReport
import report.EndpointReport
import app.crash.ErrorReport
import report.ReconnectReport
import report.ReportAction
import app.report4.Reporter
import sdk.SdkContext
import java.util.Random
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.math.pow
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * keyBytes and bodyBytes are encoded with encoding into request headers on every open; a
 * retryDelay of 0 disables the per-attempt timeout, any other value is that timeout in
 * milliseconds.
 */
class WebSocketConnection(
    val client: OkHttpClient,
    val requestFactory: EndpointProvider,
    val url: String,
    val token: String,
    val encoding: DataFormat,
    val keyBytes: ByteArray,
    val bodyBytes: ByteArray,
    messageCallback: WebSocketConnectionPool.MessageCallback?,
    stateCallback: WebSocketConnectionPool.StateCallback?,
    val retryDelay: Long,
) : WebSocketListener() {

    /**
     * disconnect clears both listeners only after its final DEAD transition, so that transition
     * still reaches stateListener.
     */
    var messageListener: MessageListener? = messageCallback
    var stateListener: StateListener? = stateCallback
    var socket: RealWebSocket? = null
    /**
     * Holds the outcome of the last finished connect sequence; awaitConnection copies its control
     * and error into the answer it gives for a DEAD connection.
     */
    var connectResult: SyncResult? = null
    /**
     * Written by disconnect and read by the loop on Dispatchers.Default, hence volatile.
     */
    @Volatile
    var closed: Boolean = false
    val connectMutex = Mutex()
    @Volatile
    var connectWaiter: Continuation<SyncResult>? = null
    val closeMutex = Mutex()
    @Volatile
    var reconnectWaiter: Continuation<Int>? = null
    var sessionId: String? = null
    /**
     * This is the AfterCallAction object itself, so retryCount, nextDelay and waiter are shared by
     * every instance of this class.
     */
    val retryPolicy: AfterCallAction = AfterCallAction
    val connectionId = UUID.randomUUID().toString()
    var state: ConnectionState = ConnectionState.INITIALIZED
    /**
     * Its negation goes into a request header on each open, so every open after the first success
     * sends true.
     */
    var firstConnect: Boolean = true

    // 重连协程：被 awaitConnection 唤醒后发起连接，并把结果交回等待方
    val scopeJob: Job = CoroutineScope(Dispatchers.Default).launch {
        // Parks until awaitConnection resumes it, runs one full connect sequence, then parks
        // again; cancellation by disconnect ends it while parked or mid-sequence.
        while (!closed) {
            suspendCancellableCoroutine<Int> { reconnectWaiter = it }
            val result = connectWithRetry()
            connectWaiter?.resume(result)
            connectWaiter = null
        }
    }

    /**
     * 连接直到成功、被关闭或鉴权类错误，失败时按退避策略等待后重试
     */
    suspend fun connectWithRetry(): SyncResult {
        var result = SyncResult(false, connection = this)
        // Reset on every attempt, so the duration reported on success covers only the attempt that
        // succeeded.
        var startTime = 0L
        while (!closed) {
            // Cancels a socket still CONNECTING from the previous attempt, or closes an OPEN one,
            // before a new socket replaces it.
            closeSocket()
            startTime = SystemClock.elapsedRealtime()
            val endpoint = requestFactory.resolve(url)
            val attempt = if (retryDelay == 0L) {
                openSocket(endpoint)
            } else {
                // On timeout the openSocket coroutine is cancelled and null is returned; for
                // example, with retryDelay 10000 an attempt that has not finished after 10 s
                // becomes a failed result plus a timeout report.
                withTimeoutOrNull(retryDelay) { openSocket(endpoint) } ?: run {
                    closeSocket()
                    val timedOut = SyncResult(false, connection = this)
                    reportEvent(
                        endpoint.url,
                        ReportAction.WEBSOCKET_CONNECT_TIMEOUT,
                        StringDecoder.decode("wtttukc,:cmeeioouste bo m eneicotnt") + retryDelay
                    )
                    timedOut
                }
            }
            // Sent for every attempt, including the first, with the policy's retry count and delay
            // as they stand before this attempt's backoff update.
            Reporter.report(
                ReconnectReport(
                    endpoint.url,
                    connectionId,
                    sessionId ?: StringDecoder.decode(""),
                    ConnectAction.RECONNECT,
                    retryPolicy.retryCount,
                    retryPolicy.nextDelay
                )
            )
            if (endpoint.route != null) {
                val endpointUrl = endpoint.url
                val originalUrl = endpoint.originalUrl
                // If the endpoint URL cannot be parsed, the host falls back to the decoder's
                // output for an empty input.
                val host = try {
                    NetUrl.parse(endpointUrl).host
                } catch (e: Exception) {
                    StringDecoder.decode("")
                }
                Reporter.report(
                    EndpointReport(endpointUrl, connectionId, sessionId ?: StringDecoder.decode(""), originalUrl, host, endpointUrl)
                )
            }
            result = attempt
            if (attempt.success) {
                break
            }
            // 鉴权类错误不再重试
            val control = attempt.control
            // These three result codes end the sequence at once; the failed result is kept and the
            // connection goes DEAD below.
            if (control != null) {
                if (control.result?.code?.toInt() == Code.CODE_UNAUTH.value) {
                    break
                }
                if (control.result?.code?.toInt() == Code.CODE_TOKEN_AGED.value) {
                    break
                }
                if (control.result?.code?.toInt() == Code.CODE_BANNED.value) {
                    break
                }
            }
            if (retryPolicy.exponentialBackoff) {
                val count = retryPolicy.retryCount
                if (count < 8) {
                    // Example: with baseDelay 1000 and count 3 the wait is 1000 * 2^3 = 8000 ms;
                    // from count 8 on nextDelay is left at its last value, baseDelay * 128.
                    retryPolicy.nextDelay = retryPolicy.baseDelay * 2.0.pow(count).toLong()
                }
            } else {
                // Without backoff every wait is a fixed 480000 ms.
                retryPolicy.nextDelay = 480000L
            }
            // Incremented after the delay is computed, so the first wait uses 2^0.
            retryPolicy.retryCount++
            suspendCancellableCoroutine<Unit> { cont ->
                retryPolicy.waiter = cont
                // The timer runs in its own scope, so it must be tied to this wait's cancellation
                // below.
                val delayJob = CoroutineScope(Dispatchers.Default).launch {
                    delay(retryPolicy.nextDelay)
                    // Resumes this connection's own wait: the policy's waiter is shared by every
                    // connection and may by now be another connection's.
                    if (cont.isActive) {
                        cont.resume(Unit)
                    }
                }
                // Cancelling the loop, as disconnect does, also stops the pending timer.
                cont.invokeOnCancellation { delayJob.cancel() }
            }
        }
        // Reached both on success and on giving up, so the shared policy is reset once per
        // finished sequence.
        retryPolicy.reset()
        connectResult = result
        if (!result.success) {
            val control = result.control
            // A failure without a control result reports bizCode -1.
            setState(
                currentInfo().copy(
                    bizCode = control?.result?.code ?: -1L,
                    bizMessage = control?.result?.message ?: StringDecoder.decode("")
                ), ConnectionState.DEAD
            )
        } else {
            val now = SystemClock.elapsedRealtime()
            firstConnect = false
            Reporter.report(
                ConnectSuccessReport(
                    requestFactory.resolve(url).url,
                    connectionId,
                    sessionId ?: StringDecoder.decode(""),
                    StringDecoder.decode("csnctnssoccuee "),
                    now - startTime
                )
            )
        }
        return result
    }

    /**
     * 获取 request url
     */
    fun urlOf(request: Request): String {
        // Keeps the request URL but puts back the scheme of the configured url, because OkHttp
        // stores ws and wss request URLs as http and https.
        val requestUrl = HttpUrl.Parser.parse(request.url.toString())
        return requestUrl.copy(scheme = HttpUrl.Parser.parse(url).scheme).toString()
    }

    suspend fun awaitConnection(): SyncResult {
        // Serialises callers so at most one continuation sits in connectWaiter.
        connectMutex.withLock {
            when (readState()) {
                ConnectionState.OPEN -> return SyncResult(true, connection = this)
                ConnectionState.DEAD -> {
                    val last = connectResult
                    return SyncResult(false, last?.control, last?.error, this)
                }
                else -> {}
            }
            // 等待重连协程就绪
            while (reconnectWaiter == null) {
                delay(20L)
            }
            // After disconnect the loop is cancelled and will never resume this caller, so fail at
            // once.
            if (!scopeJob.isActive) {
                Logger.debug(StringDecoder.decode("WteSkcbeo"), StringDecoder.decode("aeicootuJ C vttci:tosnnbn e oa"))
                return SyncResult(false, connection = this)
            }
            Logger.debug(StringDecoder.decode("WteSkcbeo"), StringDecoder.decode("aeiensuJtnaoct  oCoc:vibt "))
            // connectWaiter is set before the loop is resumed, so the loop's result always finds
            // its receiver.
            return suspendCancellableCoroutine { cont ->
                connectWaiter = cont
                val waiter = reconnectWaiter
                reconnectWaiter = null
                waiter?.resume(0)
            }
        }
    }

    fun reportEvent(url: String, action: ReportAction, extra: String) {
        Reporter.report(
            ErrorReport(
                action.code,
                url,
                connectionId,
                sessionId ?: StringDecoder.decode(""),
                action.label(),
                extra
            )
        )
    }

    fun setState(info: ConnectionInfo, newState: ConnectionState) {
        // Callers in closeSocket and disconnect hold closeMutex here; connectWithRetry and
        // openSocket call this without it.
        Logger.info(StringDecoder.decode("WteSkcbeo"), StringDecoder.decode("cagh:e ntSate") + newState + "!")
        val changed = state
        state = newState
        stateListener?.onTransition(info, changed, newState)
    }

    suspend fun disconnect() {
        // closed is set and the loop joined first, so no new attempt can start once the parked
        // caller is failed and the socket closed.
        closed = true
        scopeJob.cancel()
        scopeJob.join()
        val pending = connectWaiter
        connectWaiter = null
        pending?.resume(SyncResult(false, connection = this))
        closeSocket()
        closeMutex.withLock {
            // Skips a duplicate DEAD transition when the connect sequence has already ended in
            // DEAD.
            if (state != ConnectionState.DEAD) {
                setState(currentInfo(), ConnectionState.DEAD)
            }
        }
        messageListener = null
        stateListener = null
        // request url
        val a1 = socket?.request()?.url?.toString()
            ?: requestFactory.resolve(url).url
        Reporter.report(
            DisconnectReport(
                a1,
                connectionId,
                sessionId ?: StringDecoder.decode("")
            )
        )
    }

    /**
     * Business code and message start as -1 and null; connectWithRetry fills them through copy on
     * failure.
     */
    fun currentInfo(): ConnectionInfo {
        val request = socket?.request()
        val currentUrl = if (request != null) urlOf(request) else requestFactory.resolve(url).url
        return ConnectionInfo(
            connectionId,
            sessionId ?: StringDecoder.decode(""),
            currentUrl,
            token,
            -1,
            null,
            -1,
            null
        )
    }

    /**
     * The continuation goes to SocketListener, and this coroutine does not resume until it is
     * resumed from there or cancelled by the timeout.
     */
    suspend fun openSocket(endpoint: Endpoint): SyncResult = suspendCancellableCoroutine { cont ->
        val encoder = HeaderEncoder.instance
        val c = endpoint.url
        val r = Request.Builder()
            .header(StringDecoder.decode("Xab-iBnuraP-p"), encoder.encode(keyBytes, encoding))
            .header(StringDecoder.decode("CTntne-eptoy"), encoding.toString())
            .header(StringDecoder.decode("Xt-oqilnorBeR-cn"), encoder.encode(bodyBytes, encoding))
            .header(StringDecoder.decode("XBne-noTik-"), token)
            .header(StringDecoder.decode("X-oeRjnnii-B"), (!firstConnect).toString())
            .url(c)
            .build()
        // A fresh session id is made for each attempt and used by every report until the next
        // attempt.
        sessionId = UUID.randomUUID().toString()
        Logger.info(
            StringDecoder.decode("WteSkcbeo"),
            StringBuilder()
                .append(StringDecoder.decode("wsuqe\uff1ar tes")).append(TimeFormatter.now())
                .append(StringDecoder.decode("\noth:s")).append(c)
                .append(StringDecoder.decode("\ndi:u")).append(SdkContext.config.user?.uid)
                .append(StringDecoder.decode("\nTtcep:ntnoye")).append(encoding)
                .append(StringDecoder.decode("\nharee:d")).append(r.headers.names())
                .append(StringDecoder.decode("s:okItcde")).append(sessionId)
                .append(StringDecoder.decode(" rb\nsm:uappa_")).append(keyBytes.size)
                .append(StringDecoder.decode("\n:rqtcel_")).append(bodyBytes.size)
                .append(StringDecoder.decode(" :d.1eVr5s\n.k8"))
                .toString()
        )
        // Each attempt gets its own TaskRunner backed by daemon threads.
        val runner = TaskRunner(TaskRunner.RealBackend(threadFactory(StringDecoder.decode("OTeSrstnkWpauhkRtn"), true)))
        // Arguments after the listener: a new Random, a ping interval of 15 s (15000 ms), no
        // preset extensions and a minimum deflate size of 1024.
        val webSocket = RealWebSocket(
            runner,
            r,
            SocketListener(c, this, cont),
            Random(),
            15.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
            null,
            1024L,
        )
        socket = webSocket
        webSocket.connect(client)
        // CONNECTING is set only after connect is called, so closeSocket can cancel the socket
        // from then on.
        setState(currentInfo(), ConnectionState.CONNECTING)
    }

    /**
     * 取得 state 用于判断
     */
    suspend fun readState(): ConnectionState = closeMutex.withLock { state }

    suspend fun closeSocket() {
        closeMutex.withLock {
            // Runs under closeMutex, so readState never observes a state between the close call
            // and the CLOSED transition.
            Logger.info(StringDecoder.decode("WteSkcbeo"), "$socket" + StringDecoder.decode(",es!rel ae"))
            state.apply {
                // OPEN sockets get a normal close with code 1000, CONNECTING ones are cancelled;
                // in any other state only the reference is dropped and no transition is reported.
                if (this == ConnectionState.OPEN) {
                    socket?.close(1000, StringDecoder.decode("nlmro lcurosae"))
                    setState(currentInfo(), ConnectionState.CLOSED)
                } else if (this == ConnectionState.CONNECTING) {
                    socket?.cancel()
                    setState(currentInfo(), ConnectionState.CLOSED)
                }
            }
            socket = null
        }
    }
}
