/*
 * Holds settings for outgoing requests: a debug flag, a URL filter, a two-string validator, a
 * timeout and a retry count.
 */
package app.config12

import okhttp3.HttpUrl

class RequestSettings {
    var debug: Boolean = false
    var urlFilter: (HttpUrl) -> Boolean = { true }
    val validator: (String, String) -> Boolean = { _, _ -> true }
    var timeoutSeconds: Int = 10
    var retryCount: Int = 5
}
