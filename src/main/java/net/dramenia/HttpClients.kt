package net.dramenia

import okhttp3.OkHttpClient

/**
 * The feedback module's HTTP client (ApiServiceFactory builds the FeedbackApi on it), made on
 * first use; every response is logged by the package's [ResponseLogInterceptor].
 */
object HttpClients {
    @JvmField
    val lazyClient: Lazy<OkHttpClient> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        OkHttpClient.Builder()
            .addInterceptor(ResponseLogInterceptor())
            .build()
    }
}
