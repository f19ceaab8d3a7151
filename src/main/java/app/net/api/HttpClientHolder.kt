/*
 * Builds one shared OkHttpClient on first access from a factory set up with an error interceptor,
 * retries, decoding and a connect timeout of 15.
 */
package app.net.api

import app.client.HttpClientFactory2
import StringDecoder.StringDecoder as StringDecoder2
import okhttp3.OkHttpClient
import java.nio.charset.Charset

object HttpClientHolder {

    /**
     * Concurrent first callers block on the lock and all receive the same client.
     */
    val httpClient: Lazy<OkHttpClient> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpClientFactory2().apply {
            val errorInterceptor = ErrorInterceptor()
            // The decoded value and the charset are looked up but not used.
            StringDecoder2.decode("saniciegecnrpgLr-ot-Ilnatee:gormetnioP")
            Charset.forName(StringDecoder2.decode("U-F8T"))
            addInterceptor(errorInterceptor)
            retryEnabled = true
            decodeEnabled = true
            connectTimeout = 15

        }.buildClient()
    }
}
