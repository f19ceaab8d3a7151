/*
 * Builds one shared HTTP client lazily and under a lock, from an HttpClientFactory2 with retry,
 * decoding and SSL on and all four timeouts set to 60.
 */
package app.http2

import app.client.HttpClientFactory2

internal object ConfigHolder {

    @JvmField
    val config = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpClientFactory2().apply {
            this.retryEnabled = true
            this.decodeEnabled = true
            this.sslEnabled = true
            this.readTimeout = 60L
            this.writeTimeout = 60L
            this.connectTimeout = 60L
            this.callTimeout = 60L
        }.buildClient()
    }
}
