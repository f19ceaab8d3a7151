/*
 * Sends data two ways: as binary frames over a WebSocket session held by a SessionRegistry, and as
 * one-shot HTTP POSTs through an OkHttp client that is built once and then cached. init must run
 * before any send: it creates the HttpClientFactory that send uses as both its lock and its client
 * cache, builds the registry's WebSocket client, and registers the registry's network callback.
 * sendFrame may rewrite the URL host through two LRU caches, connects, then writes a
 * length-prefixed frame. send suspends until the response becomes a SignedPayload, which is handed
 * back from a separate IO coroutine. postAsync, subscribe, getStatus and close pass the work on to
 * the registry.
 */
package app.net.channel

import StringDecoder.StringDecoder
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.LruCache
import app.api2.Codec
import app.api2.Dispatcher2
import app.api2.HostResolver
import app.config.ConfigStore
import app.session.SessionRegistry
import app.connection.SyncManager
import app.delivery.PayloadDispatcher
import app.dispatch7.DebugFlags
import app.dispatch7.RegistryHolder
import app.dispatch7.RpcLog
import app.domaincache.DomainCache
import app.encoding.HeaderEncoder
import app.util.Throwables
import app.client.HttpClientFactory
import app.http3.InterceptorProvider
import app.http3.TlsSetup
import network.PassThroughInterceptor
import app.service.ServiceLocator
import app.logging.HttpLogger
import app.messaging.PayloadSink
import app.messaging.SendResult
import app.metrics2.TimingEventListener
import app.net.cache.ConnectionStats
import app.okhttp.ClientHook
import app.okhttp.OkHttpHooks
import app.payload.SignedPayload
import app.service2.TaskRunnerProxy
import app.text.Messages
import app.transport.TransportClient
import app.url.UrlResolver
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lib.domain_optimization_api.utils.HttpUrl
import com.prirerex.lib.raynet.okhttp.connection.http.CustomHostnameVerifier
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import net.zalrorix.LoggingDns
import net.zalrorix.LookupDnsAdapter
import net.zalrorix.SystemDns
import okhttp3.Dns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString.Companion.toByteString
import unnamed.UrlFormat

class NetworkChannel : TransportClient {

    /**
     * Shared by every transport method: it holds sessions, per-host subscribers, the WebSocket
     * client, the connectivity manager and the network callback that init wires up.
     */
    private val connections = SessionRegistry()
    /**
     * Stays null until init runs; send dereferences it with !!, so calling send before init throws
     * NullPointerException.
     */
    private var listener: HttpClientFactory? = null
    private var sink: PayloadSink? = null

    override suspend fun sendFrame(url: String, codec: Codec, payload: ByteArray, extra: ByteArray?): SendResult {
        val httpUrl = HttpUrl.parse(url)
        val host = httpUrl.host
        // Alias lookup comes first, and the override is looked up by the alias result. Example:
        // with alias a→b and override b→c, host a resolves to c. With neither entry, the host
        // stays as it is.
        var resolvedHost = (DomainCache.hostAliases.value as LruCache<String, String>)[host] ?: host
        (DomainCache.hostOverrides.value as LruCache<String, String>)[resolvedHost]?.let { resolvedHost = it }
        // The URL is copied only when the host changed, so an unaliased URL goes through with only
        // its host unchanged.
        val target = (if (resolvedHost != host) httpUrl.copy(host = resolvedHost) else httpUrl).toString()

        val result = connections.connect(target)
        val session = result.session
        if (!result.success) {
            // With no session at all the failure is reported as a result with code 100010 rather
            // than thrown.
            if (session == null) {
                return SendResult(false, 100010)
            }
            // A control notification takes priority over a stored error. If a failed result has a
            // session but neither of these, the code goes on and tries the send anyway.
            result.notifyControl?.let { return SendResult(false, notifyControl = it) }
            result.error?.let { throw it }
        }

        // Frame layout: codec marker, little-endian payload length, payload, optional extra bytes
        val list = ArrayList<Byte>()
        // JSON frames start with byte 1 and PROTOBUF frames with byte 0. Any other codec adds no
        // marker, so its frame begins directly with the length.
        when (codec) {
            Codec.JSON -> list.add(1.toByte())
            Codec.PROTOBUF -> list.add(0.toByte())
            else -> {}
        }
        // Example: a 300-byte payload gives the length bytes 2C 01 00 00 in little-endian order.
        val buffer = ByteBuffer.allocate(4)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        (buffer as Buffer).rewind()
        buffer.putInt(payload.size)
        list.addAll(buffer.array().asList())
        list.addAll(payload.toList())
        // Extra bytes follow the payload with no length of their own, so a receiver can only find
        // where they start from the payload length field.
        if (extra != null) {
            list.addAll(extra.toList())
        }

        // Without a session nothing is sent, and control falls through to the IOException below.
        if (session != null) {
            val bytes = list.toByteArray()
            // A session whose webSocket is null counts as not sent.
            val sent = session.webSocket?.send(bytes.toByteString(0, bytes.size)) ?: false
            val socketUrl = session.webSocket?.request()?.url
            RpcLog.logInfo(
                StringDecoder.decode("WteSkcbeo"),
                StringBuilder()
                    .append(socketUrl)
                    .append(StringDecoder.decode(" snesm egesad "))
                    .append(
                        if (sent) StringDecoder.decode("s cesss,zcuie ") + bytes.size
                        else StringDecoder.decode("fc!ate:losik ") + session.webSocket + StringDecoder.decode(", state") + session.state
                    )
                    .toString()
            )
            // Only a send that the socket accepts returns success. A refused send falls through to
            // the IOException.
            if (sent) {
                return SendResult(true)
            }
        }
        throw IOException(Messages.compose(" simae!gdsf lnasee ", UrlFormat.forLog(url)))
    }

    override suspend fun send(host: String, name: String?, codec: Codec, version: ByteArray, label: ByteArray, data: ByteArray?): SignedPayload {
        // The coroutine resumes either from the IO coroutine launched after the response is read,
        // or through an exception that leaves this block.
        return suspendCancellableCoroutine { continuation ->
            val mediaType = "${codec}".toMediaType()
            // A null body becomes an empty body of the same media type.
            val body = (data ?: ByteArray(0)).toRequestBody(mediaType)

            val encoder = HeaderEncoder.DEFAULT
            // Version and label are each encoded with the codec into their own header; the name
            // header is added only when name is non-null.
            val request = Request.Builder()
                .url(host)
                .header(StringDecoder.decode("Xab-iBnuraP-p"), encoder.encode(version, codec))
                .header(StringDecoder.decode("Xt-oqilnorBeR-cn"), encoder.encode(label, codec))
                .post(body).apply {
                    name?.let { header(StringDecoder.decode("XBne-noTik-"), it) }
                }.build()

            RpcLog.logDebug(
                StringDecoder.decode("CornnntnegocaMeai"),
                StringDecoder.decode("instea rnnuqto tces") + request
            )

            val factory = listener!!
            // Locking on the factory means that concurrent first calls build only one client.
            // Every later call reuses factory.client.
            val client = synchronized(factory) {
                factory.client ?: run {
                    // The compressed branch requires an InterceptorProvider and throws
                    // IllegalArgumentException if none is registered. Only the other branch
                    // installs the timing event listener, wrapped by the hook if a wrapper is
                    // returned.
                    val built = if (ConfigStore.httpConfig.compressed) {
                        val provider = AppJoint.Companion.get(InterceptorProvider::class.java)
                            ?: throw IllegalArgumentException(StringDecoder.decode("etd ypnpe s3tprolebpednhn\"-eebdternaa  u-\"3ilHt "))
                        val builder = factory.createClientBuilder()
                        OkHttpHooks.addInterceptors(builder)
                        builder.addInterceptor(provider.createInterceptor()).build()
                    } else {
                        val builder = factory.createClientBuilder()
                        val timing = TimingEventListener.instance
                        builder.eventListener(OkHttpHooks.wrapEventListener(timing) ?: timing)
                        OkHttpHooks.addInterceptors(builder)
                        builder.build()
                    }
                    factory.client = built
                    built.connectionPool
                    (OkHttpHooks.hook.value.value as ClientHook?)?.onClientBuilt()
                    built
                }
            }
            val call = client.newCall(request)
            // Cancelling the coroutine cancels the OkHttp call, so a blocked execute can end
            // early.
            continuation.invokeOnCancellation { call.cancel() }

            val callStats = TimingEventListener.calls
            // A stats entry keyed by this call is registered before execute, so it can be attached
            // as response metadata and removed afterwards.
            callStats[call] = ConnectionStats(0)

            // Records the stack trace under the host and logs it. If the call was cancelled the
            // error is dropped and only the stats entry is removed; otherwise the error is
            // rethrown.
            fun fail(e: Throwable) {
                val describe = Throwables.stackTrace(e)
                RegistryHolder.entries[host] = describe
                RpcLog.logError(
                    StringDecoder.decode("CornnntnegocaMeai"),
                    StringDecoder.decode("int teou:erqc anorntsesrR").concat(describe)
                )
                if (!call.isCanceled()) throw e
                TimingEventListener.calls.remove(call)
            }

            try {
                // execute blocks this thread, and use closes the response once the payload is
                // built.
                val result = call.execute().use { response ->
                    if (response.code == 200) {
                        val responseBody = response.body
                        val subtype = responseBody?.contentType()?.subtype
                        val header = response.header(StringDecoder.decode("Xt-opilnorBsR-cn"))
                        // A 200 response without the header is turned into version 100009 with a
                        // text label and no payload.
                        if (header.isNullOrEmpty()) {
                            RpcLog.logError(
                                StringDecoder.decode("CornnntnegocaMeai"),
                                StringDecoder.decode("r  ltewostuynlpleorc oenasnr pmso ")
                            )
                            val sb = StringBuilder()
                                .append(StringDecoder.decode("r  lt eos t=c mcolrpnay reeo,pldnousptsth no e w"))
                                .append(response.code)
                            SignedPayload(
                                version = 100009,
                                label = sb.toString()
                            )
                        } else {
                            val statusCode = response.code
                            val message = response.message
                            // The header value becomes the payload and the raw response body
                            // becomes the checksum.
                            val bytes = header.toByteArray(Charsets.UTF_8)
                            val bytes2 = responseBody?.bytes()
                            val responseCodec = when {
                                // PROTOBUF is picked when the response subtype appears inside
                                // PROTOBUF's string form, compared case-sensitively. A missing
                                // content type or no match gives JSON.
                                subtype != null && Codec.PROTOBUF.toString().contains(subtype, false) -> Codec.PROTOBUF
                                else -> Codec.JSON
                            }
                            SignedPayload(
                                version = statusCode,
                                label = message,
                                payload = bytes,
                                checksum = bytes2,
                                mode = responseCodec,
                                metadata = callStats[call]
                            )
                        }
                    } else {
                        // A non-200 status keeps its code and puts the message and body text into
                        // the label, with no payload.
                        val statusCode = response.code
                        val builder = StringBuilder()
                            .append(StringDecoder.decode("ms:g"))
                            .append(response.message)
                            .append(StringDecoder.decode(", body:"))
                        val responseBody = response.body
                        val string = builder
                            .append(responseBody?.byteString()?.string(Charsets.UTF_8))
                            .toString()
                        SignedPayload(
                            version = statusCode,
                            label = string,
                            metadata = callStats[call]
                        )
                    }
                }
                CoroutineScope(Dispatchers.IO).launch {
                    // Give the event listener a short moment to record the protocol before resuming
                    val stats = TimingEventListener.calls[call]
                    var attempts = 0
                    // Polls at most 10 times, 10 ms apart, so the wait is about 100 ms. A missing
                    // stats entry also waits the full 10 rounds, since its protocol name reads as
                    // null.
                    while (stats?.protocolName == null && attempts++ < 10) {
                        delay(10)
                    }
                    // The entry is removed once the wait ends, so the shared map does not keep
                    // finished calls.
                    TimingEventListener.calls.remove(call)
                    // A continuation that was already cancelled is not resumed, and the result is
                    // dropped.
                    if (continuation.isActive) {
                        continuation.resume(result) { cause: Throwable ->
                            RpcLog.logErrorWithCause(
                                StringDecoder.decode("CornnntnegocaMeai"),
                                StringDecoder.decode(
                                    "Ro utroousecmrre nieer"
                                ), cause
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                fail(e)
            }
        }
    }

    override fun postAsync(host: String, name: String, codec: Codec, version: ByteArray, label: ByteArray) {
        // Fire-and-forget: sync starts before the post, and any failure from either step is
        // discarded, so the caller never learns the outcome.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                SyncManager.startSync()
                connections.postInternal(host, name, codec, version, label)
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    override fun getStatus(host: String, type: TransportClient.StatusType): Enum<*> = connections.statusOf(host, type)

    override fun subscribe(host: String, consumer: Dispatcher2) {
        // Each host gets one deque, created on first use. Consumers are appended in order, and
        // adding the same consumer twice keeps both entries.
        connections.subs.getOrPut(host) { ConcurrentLinkedDeque() }.add(consumer)
    }

    override fun close() {
        // Returns at once; the registry closes its sessions later on an IO coroutine.
        CoroutineScope(Dispatchers.IO).launch { connections.closeAll() }
    }

    override fun setListener(dispatcher: PayloadDispatcher) { sink = dispatcher }

    override fun init(
        context: Context, debug: Boolean, resolver: HostResolver?, keepAlive: Long
    ) {
        // The HTTP config is read once, and its flags decide the optional setup steps below.
        val n = ConfigStore.httpConfig

        if (n.compressed) ServiceLocator.preload(InterceptorProvider::class.java)
        if (n.secure) TaskRunnerProxy.start()
        listener = HttpClientFactory(context, debug, resolver)
        // A supplied resolver is adapted to OkHttp's Dns; without one the system resolver is used.
        // Either way it is wrapped for logging and by the hook.
        val dns: Dns = resolver?.let { LookupDnsAdapter(it) } ?: SystemDns()

        val builder = OkHttpClient.Builder()
            .dns(OkHttpHooks.wrapDns(LoggingDns(dns)))
            .addInterceptor(PassThroughInterceptor())

        // If TLS setup fails or returns no factory, the builder keeps OkHttp's default socket
        // factory and the failure is only printed.
        try {
            val trustManager = TlsSetup.AppTrustManager()
            TlsSetup.createSocketFactory(trustManager)?.let { factory ->
                builder.sslSocketFactory(factory, trustManager)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        builder.hostnameVerifier(CustomHostnameVerifier())

        val logging = HttpLoggingInterceptor(HttpLogger())
        // Full bodies are logged only when the debug flags are on.
        if (DebugFlags.enabled) logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        else logging.setLevel(HttpLoggingInterceptor.Level.NONE)

        // In OkHttp a timeout of zero means no timeout. The 15-second ping keeps idle WebSocket
        // connections checked.
        builder
            .addInterceptor(logging)
            .connectTimeout(0, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .writeTimeout(0, TimeUnit.SECONDS)
            .pingInterval(15L, TimeUnit.SECONDS)
        // An event listener is set only if the hook supplies one when given null.
        OkHttpHooks.wrapEventListener(null)?.let { builder.eventListener(it) }
        OkHttpHooks.addInterceptors(builder)

        // This client belongs to the WebSocket path and is separate from the cached HTTP client
        // that send builds.
        connections.client          = builder.build()
        connections.urlResolver     = UrlResolver
        connections.keepAliveMillis = keepAlive

        // The service is cast straight to ConnectivityManager, so a different service type would
        // throw ClassCastException here.
        connections.connectivityManager =
            context.getSystemService(StringDecoder.decode("cvcnneiyttoi")) as ConnectivityManager

        // API 24 and later follow the default network; older versions ask for networks that have
        // internet access and are validated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connections.connectivityManager!!.registerDefaultNetworkCallback(connections.networkCallback)
        } else {
            NetworkRequest.Builder().apply {
                addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }.also {
                connections.connectivityManager!!.registerNetworkCallback(
                    it.build(), connections.networkCallback
                )
            }
        }

        // Gives the registry a handle back to this channel.
        connections.afterCallAction = AfterCallActionData(this)
    }
}
