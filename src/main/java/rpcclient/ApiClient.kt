package rpcclient

import android.app.Application
import android.content.Context
import android.os.Looper
import android.util.Base64
import app.api2.ApiResponse
import app.api2.CallOptions
import app.api2.Codec
import app.api2.CompressedBlob
import app.api2.HostResolver
import app.api2.Packet
import app.api2.RequestOptions
import app.api2.SuspendAction
import app.config.ConfigStore
import app.crypto3.KeyManager
import app.crypto3.KeyWarmupTask
import app.dispatch7.ActivityLifecycleTracker
import app.dispatch7.DebugFlags
import app.dispatch7.ForegroundTracker
import app.dispatch7.PubParaBuilderKt
import app.dispatch7.ReqControlEncoder
import app.dispatch7.ResponseDispatcher
import app.dispatch7.RpcLog
import app.dns4.DnsResolver
import app.flags.FlagStore
import app.text.LogText
import app.api2.Dispatcher2
import app.latency2.AppInterceptor
import app.latency2.BackupDomainInterceptor
import app.latency2.CompressionInterceptor
import app.latency2.DnsInterceptor
import app.latency2.LatencyProbe
import app.latency2.RequestLogger
import app.latency2.ResponseDecryptor
import app.latency2.ResponseLoggerPlaceholder
import app.latency2.RetryInterceptor
import app.service.ServiceLocator
import app.dns2.DnsResolver as DnsLookup
import app.dns.LookupTask
import pay.net.MediaUtils
import app.notify3.NotifyRouter
import app.report4.Reporter
import app.report4.ResponseError
import app.request2.HttpRequestConfig
import app.session.SessionStore
import app.state2.ConfigHolder
import app.state2.Settings2
import StringDecoder.StringDecoder.decode
import app.transport.SyncEngine
import app.transport.TransportClient
import app.url.RequestIdCounter
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lib.raynet.base.utils.NetUrl
import com.prirerex.lib.raynet.biz.utils.PubParamUtil
import com.prirerex.lib.scommon.CompressType
import com.prirerex.lib.scommon.PubPara
import com.prirerex.lib.scommon.RPCReason
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import transport.api.Transport
import transport.api.TransportCalls

/**
 * Every call except init, getHeaders, dispatch, reset and register throws until init has completed
 * once.
 */
class ApiClient(
) : TransportCalls, Transport {
    // TransportCalls is named before the Java Transport that extends it: so kotlinc's bridges call
    // TransportCalls$DefaultImpls (with Transport alone they call a Transport$DefaultImpls nothing writes).


    val serviceLazy = lazy { ServiceLocator.get(SyncEngine::class.java) }
    val interceptors = ArrayList<SuspendAction>()

    var appContext: Context? = null
    var config: HttpRequestConfig? = null
    @Volatile
    var initialized = false

    override fun init(application: Application, requestConfig: HttpRequestConfig) {
        // init runs at most once per instance. Later calls return here, so the interceptor chain
        // is never appended to twice.
        if (initialized) {
            return
        }
        appContext = application.applicationContext
        config = requestConfig
        ConfigStore.config = requestConfig
        MediaUtils.application = application
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        DebugFlags.enabled = requestConfig.streaming
        ConfigHolder.service = Settings2
        val listener = requestConfig.listener
        Reporter.scope = listener

        PubParaBuilderKt.buildPubParaData(appContext, config)

        KeyManager.config = config

        // Key warm-up runs on the IO dispatcher, and init does not wait for it to finish.
        CoroutineScope(Dispatchers.IO).launch(block = KeyWarmupTask(2, null))

        val hostResolverPair =
            SessionStore.hostResolverPair
        val dnsLookup: DnsLookup? = hostResolverPair?.second as DnsLookup?
        val customResolver: HostResolver? = requestConfig.credentials
        var resolver: HostResolver? = null
        // A resolver from requestConfig.credentials takes precedence. Otherwise the session's
        // DnsLookup is wrapped. With neither, the transport gets a null resolver.
        if (customResolver != null) {
            resolver = customResolver
        } else if (dnsLookup != null) {
            // With the flag off, lookups go through the DnsResolver service instead
            resolver = object : HostResolver {
                override fun lookup(host: String): List<InetAddress> {
                    // The flag is read on every lookup, so changing it affects the next lookup
                    // without another init.
                    if (FlagStore.instance.isFlagEnabled(decode("edec_sahnnn"))) {
                        return dnsLookup.lookup(host)
                    }
                    val bridgeResolver = AppJoint.getService(DnsResolver::class.java) as HostResolver?
                    return bridgeResolver?.lookup(host) ?: emptyList()
                }
            }
        } else {
            resolver = null
        }

        // The debug flag WebSocketConnector builds the config with stands in performActionAsync.
        ServiceLocator.get(TransportClient::class.java)
            .init(appContext, requestConfig.performActionAsync, resolver, requestConfig.pollIntervalMillis)
        // Order matters. The chain is caller filters, probe, logger, retry, optional DNS and
        // backup-domain steps, caller retry policies, compression, decryption, app, optional
        // request logger, then caller interceptors last.
        val chain = interceptors
        val filters = requestConfig.filters
        if (filters != null) {
            chain.addAll(filters)
        }
        chain.add(LatencyProbe())
        chain.add(ResponseLoggerPlaceholder())
        chain.add(RetryInterceptor())
        val lookupTaskPair = SessionStore.lookupTaskPair
        val dnsTask = if (lookupTaskPair != null) lookupTaskPair.second as LookupTask? else null
        if (dnsTask != null) {
            chain.add(DnsInterceptor(dnsTask))
        }
        if (requestConfig.secure) {
            chain.add(BackupDomainInterceptor())
        }
        val retryPolicies = requestConfig.retryPolicies
        if (retryPolicies != null) {
            chain.addAll(retryPolicies)
        }
        chain.add(CompressionInterceptor())
        chain.add(ResponseDecryptor())
        chain.add(AppInterceptor(application))
        if (requestConfig.streaming) {
            // config was assigned from requestConfig earlier in init, so it is non-null here.
            chain.add(RequestLogger(config!!.transport))
        }
        val extraInterceptors = requestConfig.interceptors
        if (extraInterceptors != null) {
            chain.addAll(extraInterceptors)
        }
        // The engine receives the full chain before it starts.
        serviceLazy.value.deliver(interceptors)
        // SyncEngine names its start stop: it hands the notification callbacks on to the router.
        serviceLazy.value.stop()
        // This is set last, so the initialized checks reject calls until the chain is delivered
        // and the engine started. If any earlier step throws, it stays false.
        initialized = true

        RpcLog.logInfo(
            decode("NawenkrMgteaor"),
            decode("Raaa ztiNteis einl.w diy") + this
        )
    }

    override fun getHeaders(): Map<String, Any> {
        val mapType = PubParamUtil.MAP_TYPE
        val context = appContext
        val requestConfig = config
        val pubParaData = PubParaBuilderKt.buildPubParaData(context, requestConfig)
        // The public parameters are encoded as protobuf, decoded into PubPara, then round-tripped
        // through Gson into a string-keyed map.
        val pubPara = PubPara.ADAPTER.decode(pubParaData.resultHandler.invoke(pubParaData, Codec.PROTOBUF))
        val json = PubParamUtil.GSON.toJson(pubPara)
        val headers = PubParamUtil.GSON.fromJson<Map<String, Any>>(json, mapType)
        return headers
    }

    override fun findCode(url: String): Int {
        if (!initialized) {
            throw RuntimeException(decode("Raidwtani atl !noeNsiez yi"))
        }

        val transport = config!!.transport
        var token = transport?.getToken()

        // Result codes: 100008 for a missing or empty token, 100001 for an empty url. A return of
        // 0 only means the send was scheduled.
        if (token == null || token.isEmpty()) {
            RpcLog.logError(
                decode("NawenkrMgteaor"),
                decode("pnctsoeecdiee otknretetnn!n s ")
            )
            return 100008
        }

        if (url.isEmpty()) {
            RpcLog.logError(
                decode("NawenkrMgteaor"),
                decode("pncne uittler nacvo! sri dienslt") + url
            )
            return 100001
        }

        val netUrl = NetUrl.UrlParser.parse(url)
        // The token is read again after the check, so the value sent may differ from the one
        // checked.
        token = config!!.transport?.getToken()
        // The post is fire-and-forget on IO. Its outcome never reaches the caller.
        CoroutineScope(Dispatchers.IO).launch {
            val session = KeyManager.getSession(netUrl.toString())
            val emptyId = decode("")
            val emptyName = decode("")
            val compressType = CompressType.COMPRESS_TYPE_NONE
            val requestId = RPCReason.RPC_REASON_USER_ACTION
            val emptyTag = decode("")
            // The session key and idfv are joined with a comma.
            val sessionInfo = session.key + "," +
                    session.token
            val background = !ForegroundTracker.isForeground
            val reqControl = ReqControlEncoder(emptyTag, requestId, emptyId)
            val packet = Packet(0, emptyId, emptyName, sessionInfo, compressType, background, requestId, reqControl)
            val transportClient = ServiceLocator.get(TransportClient::class.java)
            val pubParaData = PubParaBuilderKt.buildPubParaData(appContext, config)
            transportClient.post3(
                netUrl.toString(),
                token,
                Codec.JSON,
                pubParaData.resultHandler.invoke(pubParaData, Codec.JSON),
                reqControl.invoke(packet, Codec.JSON) as ByteArray
            )
        }
        return 0
    }

    override fun getTimestamp(): Long {
        if (!initialized) {
            throw RuntimeException(decode("Raidwtani atl !noeNsiez yi"))
        }
        val counter = RequestIdCounter.counter
        val currentTimeMillis = System.currentTimeMillis()
        val offset = counter.get()
        // Example: a wall clock of 1,000,000 ms with an offset of -2,000 gives 998,000. A
        // non-positive result is logged but still returned.
        val timestamp = currentTimeMillis + offset
        if (timestamp <= 0) {
            val builder = StringBuilder()
            LogText.appendLong("gl:Tiil miaet ervtti=en usdme", builder, timestamp, ",iaolcT=el m")
            RpcLog.logError(
                decode("SmeHeeoiTedvrlrr"),
                builder.append(currentTimeMillis).append(decode(",Leel=cfasmrrfi eiTvDo")).append(counter)
                    .append(decode(", diff=")).append(offset).toString()
            )
        }
        return timestamp
    }

    override fun createRequest(
        url: String?,
        path: String?,
        options: RequestOptions?,
        requestTag: String?,
        requestName: String?,
        reasonValue: Int,
        body: ByteArray?,
        codec: Codec?,
        timeoutMillis: Long?,
        callOptions: CallOptions?,
        controlTag: String?,
        callback: (ApiResponse) -> Unit
    ): Deferred<Unit> {
        if (!initialized) {
            throw RuntimeException(decode("Raid n!saNia yiwelontztei  ") + this)
        }

        // At least one of url or path is required. With both null, an IllegalArgumentException is
        // thrown.
        if (url != null || path != null) {
            val requestId = RPCReason.fromValue(reasonValue)
            val reqId = requestId ?: RPCReason.RPC_REASON_NONE
            // This is captured on the calling thread, before the work moves to IO, to choose the
            // callback dispatcher.
            val localTransferTag = Looper.myLooper() == Looper.getMainLooper()
            // Requests without a body are sent uncompressed
            var compression: CompressType = CompressType.COMPRESS_TYPE_GZIP
            if (body == null || body.isEmpty()) {
                compression = CompressType.COMPRESS_TYPE_NONE
            }

            return CoroutineScope(Dispatchers.IO).async {

                // The engine's timestamp serves as the request sequence for both the packet and
                // sync.
                val requestSeq = serviceLazy.value.getTimestamp()
                val packet = Packet(
                    requestSeq, requestTag.orEmpty(), requestName.orEmpty(), null, compression,
                    !ForegroundTracker.isForeground, reqId,
                    ReqControlEncoder(controlTag.orEmpty(), reqId, requestTag.orEmpty())
                )
                val pubParaData = PubParaBuilderKt.buildPubParaData(appContext, config)
                val response = serviceLazy.value.sync(
                    requestSeq,
                    timeoutMillis ?: config!!.timeoutMillis,
                    url,
                    path,
                    options,
                    config!!.transport?.getToken(),
                    pubParaData,
                    packet,
                    body,
                    codec,
                    callOptions
                )

                // Calls made from the main thread get their callback on the main thread
                withContext(if (localTransferTag) Dispatchers.Main else Dispatchers.IO) {
                    callback.invoke(response)
                }
            }
        } else {
            throw IllegalArgumentException(decode("ns uur!loq tere"))
        }
    }

    override fun dispatch(payload: String, onSuccess: (CompressedBlob) -> Unit, onFailure: (String) -> Unit) {
        // The payload must be Base64 without line wraps. Only a successfully decompressed blob
        // reaches onSuccess. Every other path calls onFailure.
        ResponseDispatcher.dispatchRspNotify(Base64.decode(payload, Base64.NO_WRAP),
            null,
            { _: Long, _: ApiResponse ->
                onFailure.invoke(decode("Intas hrvfsei a pteos,niidiy nosl "))
            },
            { blob: CompressedBlob ->
                val decompressed = NotifyRouter.decompress(blob)
                if (decompressed == null) {
                    onFailure.invoke(decode("Dse moeersrocrpr"))
                } else {
                    onSuccess.invoke(decompressed)
                }
            },
            { _: ResponseError, message: String ->
                onFailure.invoke(message)

            })
    }

    override fun reset() {
        // This closes the transport client only. initialized stays true, so a later init call is
        // still a no-op.
        ServiceLocator.get(TransportClient::class.java).close()
    }

    override fun register(topic: String, listener: Dispatcher2) {
        ServiceLocator.get(TransportClient::class.java).subscribe(topic, listener)
    }
}
