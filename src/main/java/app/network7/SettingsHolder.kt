/*
 * Lazily builds one shared result from HttpClientFactory2, with the retry, decode and SSL flags
 * set and a LogResponseInterceptor added before build.
 */
package app.network7

import app.client.HttpClientFactory2

object SettingsHolder {
    val settings by lazy {
        HttpClientFactory2().apply {
            retryEnabled = true
            decodeEnabled = true
            sslEnabled = true
            addInterceptor(LogResponseInterceptor())
        }.build()
    }
}
