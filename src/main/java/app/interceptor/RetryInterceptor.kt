package app.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the request again when the connection fails (an IOException), up to [MAX_RETRIES] more
 * times; the last failure is thrown. An answer of any HTTP status is not retried.
 */
class RetryInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(request)
            } catch (e: IOException) {
                if (attempt >= MAX_RETRIES || chain.call().isCanceled()) throw e
                attempt++
            }
        }
    }

    companion object {
        const val MAX_RETRIES = 2
    }
}
