/*
 * Keeps one process-wide OkHttp client with two interceptors and builds it on first use.
 */
package app.network7

import app.interceptor.LoggingInterceptor
import okhttp3.OkHttpClient

object HttpClientHolder {
    val client by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // Application interceptors run in the order they are added, so LogResponseInterceptor sees
        // each request first and its response last.
        val builder = OkHttpClient.Builder()
            .addInterceptor(LogResponseInterceptor())
            .addInterceptor(LoggingInterceptor())

        builder.build()
    }
}
