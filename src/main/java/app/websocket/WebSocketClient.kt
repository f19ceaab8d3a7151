/*
 * Opens and maintains one WebSocket connection. close() launches connect() on the coroutine scope;
 * connect() first POSTs to the endpoint to get the socket URL (fetchUrl), then builds a
 * RealWebSocket whose query string holds the signed config headers, and connects it under the
 * mutex. The listener callbacks move the shared status through setStatus, which notifies
 * statusListeners, and they report analytics events. On close or failure they hand off to
 * WsConnectionManager for reconnection, and binary frames are passed to RequestManager through
 * MessageHandler.
 */
package app.websocket

import StringDecoder.StringDecoder
import android.security.NetworkSecurityPolicy
import app.analytics.Analytics
import app.device2.JsonUtils
import app.errorreport.RequestSigner
import app.client.HttpClientFactory
import app.network.EndpointProvider
import app.interceptor.MetricsInterceptor
import app.core4.Logger
import app.core4.ErrorLogger
import app.platform.SdkHelper
import app.stats4.StatsParams
import app.user3.UserManager
import com.prirerex.lite.vibe.app.lib_commons.websocket.data.AliveStatus
import com.prirerex.lite.vibe.app.lib_commons.websocket.data.RequestParam
import java.net.URLEncoder
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.ws.RealWebSocket
import okio.ByteString

class WebSocketClient : WebSocketListener(), RequestHandler {

    /**
     * Set inside the mutex by connect and cleared by disconnect; send returns false while it is
     * null.
     */
    private var socket: RealWebSocket? = null
    /**
     * onClosed and onFailure ask it to reconnect, and onOpen resets its retry counters.
     */
    private val reconnector = WsConnectionManager(this)
    /**
     * Built on first connect with 15-second read, write and connect timeouts.
     */
    private val client = lazy {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(MetricsInterceptor())
            .readTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
        builder.build()
    }
    /**
     * Created on the first binary frame.
     */
    private val listener = lazy { RequestManager(this) }
    /**
     * Every listener is called on each status change that setStatus accepts.
     */
    private val statusListeners = ArrayList<StatusListener>()
    /**
     * Cached socket URL: fetchUrl skips the network while it is non-empty, and disconnect clears
     * it so that the next connect fetches it again.
     */
    private var url: String = StringDecoder.decode("")

    private val mutex = Mutex()
    private var status: AliveStatus = AliveStatus.Idle
    private val config by lazy(ClientLookup)
    @get:JvmName("scopeLazy") // its private getter would clash with getScope() on the JVM
    private val scope by lazy(SettingsProvider)
    private val started = AtomicBoolean()

    init {
        System.currentTimeMillis()
    }

    /**
     * 建立 WebSocket 连接
     */
    private suspend fun connect() {
        // 连接前先获取 URL
        fetchUrl()
        // fetchUrl leaves url empty when the request failed or returned nothing, so connect stops
        // here and does not touch status.
        if (url.isEmpty()) {
            Logger.e(StringDecoder.decode("coou trnmn atnec pce ytotnl")); return
        }
        // The check is repeated under the lock because disconnect can clear url between the fetch
        // and this point.
        mutex.withLock {
            // 加锁后再次检查 URL
            if (url.isNotEmpty()) {
                // setStatus accepts Connecting even after Disable, so a new attempt can leave that
                // state.
                setStatus(AliveStatus.Connecting, 0)

                SdkHelper.setCleartextAllowed(true)

                socket = buildSocket(url)
                try {
                    Logger.d(StringDecoder.decode("wtet cSccxeeb eonnektucoe"))
                    System.currentTimeMillis()
                    // An IllegalStateException is only logged, so status stays Connecting until a
                    // listener callback changes it.
                    socket?.connect(client.value)
                } catch (e: IllegalStateException) {
                    Logger.e(StringDecoder.decode("cenotn ,ocrrer ") + e)
                }
            } else {
                Logger.e(StringDecoder.decode("eleen cber,sttiy ned  rodpcyacmejtmu"))
            }
        }
    }

    /**
     * 断开现有连接
     */
    private suspend fun disconnect() {
        mutex.withLock {
            try {
                // Code 1000 is a normal closure; onClosed then skips its second, non-normal
                // report.
                socket?.close(1000, StringDecoder.decode("citsin eceltocnnd"))
            } catch (e: IllegalStateException) {
                Logger.e(StringDecoder.decode("dc,e  coenntrsiror") + e)
            }
            socket = null
        }
        url = StringDecoder.decode("")
    }

    private suspend fun fetchUrl() {
        if (url.isNotEmpty()) return
        lateinit var newUrl: String
        // Suspends until WsUrlCallback, which is given this continuation, resumes it; if building
        // or enqueueing the request throws, it resumes at once with an empty string.
        newUrl = suspendCoroutine { co ->
            val turl = "${EndpointProvider.getInstance().getEndpoint().uri}weesevrgs_/rt"
            try {
                val httpClient = HttpClientFactory.create()
                Logger.d(StringDecoder.decode("wlcilt Russqnee c"))
                // The URL request is a POST with an empty form body.
                val body = FormBody.Builder().build()
                val req = Request.Builder().url(turl).post(body).build()
                Logger.d(StringDecoder.decode("waseeq m keRlrq ") + turl)

                httpClient.newCall(req).enqueue(WsUrlCallback(co))

            } catch (th: Throwable) {
                Logger.d(StringDecoder.decode("ws t rurrosqe ere") + th.message)
                th.stackTrace
                co.resume(StringDecoder.decode(""))
            }
        }
        // An empty result leaves url unset, so connect gives up.
        if (newUrl.isEmpty()) {
            Logger.e(StringDecoder.decode("ceca ttonsoetl bekrg uwn")); return
        }
        Logger.d(StringDecoder.decode("getur  lee rsrv") + newUrl)
        url = newUrl
    }

    /**
     * 配置就绪时在协程中发起连接
     */
    override fun close() {
        // Starts a connection; nothing happens until the config reports ready.
        if (!config.isReady()) {
            Logger.w(StringDecoder.decode("nnct,  ncceottiljeogenor "))
            return
        }
        // connect runs asynchronously, so this returns before the socket exists.
        scope.launch { connect() }
    }

    override fun getAliveStatus(): AliveStatus {
        return status
    }

    override fun getScope(): CoroutineScope {
        return scope
    }

    /**
     * 发送消息的方法
     */
    override fun send(param: RequestParam): Boolean {
        // Returns false when no socket exists; otherwise sends param as JSON and returns the
        // socket's own send result.
        return socket?.let { s ->
            val json = JsonUtils.toJson(param).also { Logger.d(StringDecoder.decode("sat nd ead") + it) }
            s.send(json)

        } ?: false

    }

    private fun buildSocket(s: String): RealWebSocket {
        Logger.d(StringDecoder.decode("cetbeo aekres tcw"))
        // The config's header map is changed in place: a missing or empty uid entry is filled from
        // UserManager and stays in the config.
        val hm = config.headers

        val ud = hm[StringDecoder.decode("udi")]
        if (ud.isNullOrEmpty()) {
            val uid = UserManager.getUid()
            Logger.d(StringDecoder.decode("cetpekm   seb  yetrditacoeuw") + uid)
            hm[StringDecoder.decode("udi")] = uid
        }

        Logger.d(hm.toString())
        // The result is treated as a TreeMap, so parameters appear in the query in sorted key
        // order.
        val sign = RequestSigner.signParams(hm) as java.util.TreeMap<String, String?>
        val builder = StringBuilder()
        for ((k, v) in sign) {
            // Blank keys, and entries with null values, are dropped. Values are
            // URL-encoded.
            if (!k.isBlank() && v != null) {
                // Example: {a="x y", b=null} gives "a=x+y&", and the trimming below turns it into
                // "a=x+y".
                builder.append("$k=${URLEncoder.encode(v, StringDecoder.decode("U-F8T"))}&")
            }
        }
        // 去掉末尾的 '&'
        val last = builder.length - 1
        // With no usable entries the builder stays empty and the URL ends in a bare "?".
        builder.setLength(if (last < 0) 0 else last)
        val str = builder.toString()
        val req = Request.Builder().url("$s?$str").build()
        // Uses its own TaskRunner on the shared backend, this object as listener, a 10000 ms ping
        // interval, no extensions and a minimum deflate size of 1024.
        return RealWebSocket(
            TaskRunner(TaskRunner.INSTANCE.backend),
            req, this, Random(),
            10000L, null, 1024L
        )
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Logger.d(StringDecoder.decode("kodCol:doac e esm,n") + code + StringDecoder.decode(",: eosrna") + reason)
        setStatus(AliveStatus.Closed, code)
        reportEvent(StringDecoder.decode("odncso_el"), code.toString(), reason)
        Logger.w(StringDecoder.decode("oni:eocntDncs ") + code + StringDecoder.decode(", ") + reason)
        // Reconnection is requested on every close, including the normal code 1000 from
        // disconnect.
        reconnector.reconnect(true)
        // Non-normal close codes are reported a second time through WsConnectionManager.
        if (code != 1000) {
            WsConnectionManager.reportEvent(StringDecoder.decode("dcetsnoinc"), code.toString(), StringDecoder.decode("res:na o") + reason)
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Logger.d(StringDecoder.decode("koon ocl:gs mCnedia,") + code + StringDecoder.decode(",: eosrna") + reason)
        setStatus(AliveStatus.Closing, code)
        Logger.d(StringDecoder.decode("bs(cfnDotceenorei") + code + StringDecoder.decode(") :") + reason)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        val s = StringBuilder().append(StringDecoder.decode("kapd seis earmnfoe ，ocno l:")).append(response?.code)
            .append(",mg :s").append(response?.message).toString()
        if (t == null) ErrorLogger.e(StringDecoder.decode("WoLgS"), s)
        else ErrorLogger.e(StringDecoder.decode("WoLgS"), s, t)
        // Failure carries the HTTP code, or 0 when no response arrived.
        setStatus(AliveStatus.Failure, response?.code ?: 0)
        Logger.e(StringDecoder.decode("oicn:n xtpEoe") + t + " " + response)
        // Error handling runs on the reconnector's connection scope, away from the OkHttp callback
        // thread.
        reconnector.connection.getScope().launch(block = HandleErrorCoroutine(reconnector, t, null) as suspend CoroutineScope.() -> Unit)

    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // Text frames are only logged; only binary frames are processed.
        Logger.d(StringDecoder.decode("keen otm gs m atxsae") + text)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        Logger.d(StringDecoder.decode("keyoemg bm tas s nesa") + bytes)
        val manager = listener.value
        // Each binary frame is handled in its own coroutine on RequestManager's client scope.
        manager.client.getScope().launch(block = MessageHandler(manager, bytes, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Logger.d(StringDecoder.decode("wtoc，coce:e sbkpedoen") + response.code + StringDecoder.decode(",mg :s") + response.message)
        setStatus(AliveStatus.Ready, response.code)
        // Reports the open with the handshake's HTTP code and an empty reason.
        reportEvent(StringDecoder.decode("on_open"), response.code.toString(), StringDecoder.decode(""))
        Logger.d(StringDecoder.decode("WttkcedooeeneSc bnc"))
        // 连接成功后重置重连计数与延迟
        synchronized(reconnector) {
            // The next reconnection cycle starts again from zero retries and a 2000 ms delay.
            reconnector.retryCount = 0
            reconnector.retryDelay = 2000L
        }
    }

    /**
     * Synchronized so concurrent callbacks cannot interleave the status write and the listener
     * notifications.
     */
    @Synchronized
    private fun setStatus(stat: AliveStatus, code: Int) {
        // Disable is sticky: only Idle or Connecting can replace it. For example, an onClosed
        // after Disable is dropped and no listener is called.
        if (status == AliveStatus.Disable && stat !== AliveStatus.Idle && stat !== AliveStatus.Connecting) return
        status = stat
        // Listeners run while the lock is held, and they run even when the new status equals the
        // old one.
        statusListeners.forEach { it.onStatusChanged() }
    }

    companion object {
        /**
         * Builds one analytics event with the event name, code and reason as parameters, and flush
         * sends it.
         */
        private fun reportEvent(event: String, code: String, reason: String) {
            val srv = Analytics.event(StringDecoder.decode("wcet_nosnc")) as StatsParams
            srv.params(StringDecoder.decode("ay_nteitpoc"), event)
            srv.params(StringDecoder.decode("raoens"), code)
            srv.params(StringDecoder.decode("referer"), reason)
            // 增加网络环境报告
            if (reason.contains(StringDecoder.decode("CTLAETEXR"), false)) {
                srv.params(
                    StringDecoder.decode("htpeptr_"),
                    NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted.toString()
                )
            }
            srv.flush()
        }
    }
}
