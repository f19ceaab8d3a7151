package network

import okhttp3.OkHttpClient

/**
 * The HTTP side of the segment downloader (HttpDownloadSource): the OkHttp client its range
 * requests go through, set once by [init] at start-up, and the User-Agent built on the first
 * request. A request before [init] fails its "init first" check.
 */
object AnimEndCallback {
    /** Built from the system's http.agent on the first request, then reused. */
    @JvmField
    @Volatile
    var userAgent: String? = null

    @Volatile
    private var httpClient: OkHttpClient? = null

    /** Whether [init] has given the downloader its client. */
    @JvmStatic
    val clientReady: Boolean
        get() = httpClient != null

    /** The client set by [init]; throws IllegalStateException before that. */
    @JvmStatic
    val client: OkHttpClient
        get() = checkNotNull(httpClient) { "downloader client not set" }

    /** Gives the downloader the client its requests use (a later call replaces it). */
    @JvmStatic
    fun init(client: OkHttpClient) {
        httpClient = client
    }
}
