package app.client

import app.identity3.DeviceInfo2
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each call to create builds a new Retrofit instance, but every service made by one factory shares
 * the dispatcher and connection pool below.
 */
class HttpClientFactory(val baseUrl: String) {

    @JvmField
    val interceptors = ArrayList<CallAdapter.Factory>()

    /** The call adapter factories under the name net.dramenia's factory uses (the same list). */
    @JvmField
    val callInterceptors = interceptors

    @JvmField
    val networkInterceptors = ArrayList<Converter.Factory>()

    /** The converter factories under the name net.dramenia's factory uses (the same list). */
    @JvmField
    val dataInterceptors = networkInterceptors

    @JvmField
    var gsonEnabled: Boolean = true

    @JvmField
    var client: OkHttpClient? = null

    /** The given client under the name app.net.api's holder sets; used when client is not set. */
    @JvmField
    var okhttpClient: OkHttpClient? = null

    @JvmField
    val defaultClientProvider: HttpClientFactory2 = HttpClientFactory2()

    /**
     * Lazy, so the request limits are read from config once, on first use, and later config
     * changes are not picked up.
     */
    val dispatcher by lazy {
        Dispatcher().apply {
            maxRequests = DeviceInfo2.instance.config!!.retryCount
            maxRequestsPerHost = DeviceInfo2.instance.config!!.maxRequestsPerHost
        }
    }

    val connectionPool by lazy {
        ConnectionPool(
            DeviceInfo2.instance.config!!.maxIdleConnections,
            DeviceInfo2.instance.config!!.keepAliveDuration,
            TimeUnit.MINUTES
        )
    }

    fun <T> create(c: Class<T>): T {
        val build = Retrofit.Builder()
        interceptors.forEach {
            build.addCallAdapterFactory(it)
        }

        // Retrofit asks converter factories in the order they were added, so the custom ones are
        // tried before the Gson converter, which takes every type.
        for (k in networkInterceptors) {
            build.addConverterFactory(k)
        }

        if (gsonEnabled) {
            build.addConverterFactory(GsonConverterFactory.create(Gson()))
        }

        // The 20-second read, write and connect timeouts replace whatever the given or default
        // client had set.
        val build2 = (client ?: okhttpClient ?: defaultClientProvider.buildClient())
            .newBuilder()
            .dispatcher(dispatcher)
            .connectionPool(connectionPool)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .build()
        build.baseUrl(baseUrl)
        build.client(build2)
        val build3 = build.build()
        return build3.create(c)
    }

    companion object {
        /** A client with HttpClientFactory2's default options, for callers that post requests themselves. */
        @JvmStatic
        fun create(): OkHttpClient = HttpClientFactory2().buildClient()
    }

}
