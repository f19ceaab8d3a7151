package app.client

import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The options an OkHttp client is built from: the callers set the switches and timeouts they need,
 * add their interceptors, then call buildClient (or build). Timeouts are in seconds; 0 keeps
 * OkHttp's default.
 */
class HttpClientFactory2 {

    @JvmField
    val interceptors = ArrayList<Interceptor>()

    /** Retry a request when its connection fails. */
    @JvmField
    var retryEnabled: Boolean = false

    /** The same switch under the name ServiceFactory sets; either one turns retrying on. */
    @JvmField
    var retry: Boolean = false

    /** Let OkHttp ask for gzip and unzip the bodies; when off, bodies are asked for as they are. */
    @JvmField
    var decodeEnabled: Boolean = false

    /** Allow the modern TLS suites besides plain text (the servers here are reached over plain http). */
    @JvmField
    var sslEnabled: Boolean = false

    /** Keep responses in an on-disk cache of CACHE_SIZE bytes. */
    @JvmField
    var cacheEnabled: Boolean = false

    /** Log request and response bodies, not only the request lines. */
    @JvmField
    var logBodies: Boolean = false

    @JvmField
    var readTimeout: Long = 0L
    @JvmField
    var writeTimeout: Long = 0L
    @JvmField
    var connectTimeout: Long = 0L
    @JvmField
    var callTimeout: Long = 0L

    fun addInterceptor(interceptor: Interceptor): HttpClientFactory2 {
        interceptors.add(interceptor)
        return this
    }

    fun build(): OkHttpClient = buildClient()

    fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .retryOnConnectionFailure(retryEnabled || retry)
        if (readTimeout > 0) builder.readTimeout(readTimeout, TimeUnit.SECONDS)
        if (writeTimeout > 0) builder.writeTimeout(writeTimeout, TimeUnit.SECONDS)
        if (connectTimeout > 0) builder.connectTimeout(connectTimeout, TimeUnit.SECONDS)
        if (callTimeout > 0) builder.callTimeout(callTimeout, TimeUnit.SECONDS)
        if (sslEnabled) {
            builder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
        }
        if (cacheEnabled) {
            builder.cache(Cache(File(System.getProperty("java.io.tmpdir"), "http-cache"), CACHE_SIZE))
        }
        if (!decodeEnabled) {
            // An explicit identity encoding keeps OkHttp from asking for (and unzipping) gzip.
            builder.addInterceptor(Interceptor { chain ->
                val request = chain.request()
                chain.proceed(
                    if (request.header("Accept-Encoding") == null)
                        request.newBuilder().header("Accept-Encoding", "identity").build()
                    else request
                )
            })
        }
        interceptors.forEach { builder.addInterceptor(it) }
        builder.addInterceptor(HttpLoggingInterceptor().apply {
            level = if (logBodies) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        })
        return builder.build()
    }

    companion object {
        const val CACHE_SIZE = 10L * 1024 * 1024
    }
}
