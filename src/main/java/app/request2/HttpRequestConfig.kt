package app.request2

import app.api2.HostResolver
import app.api2.SuspendAction
import app.api2.UserSession
import app.api2.UserSession as SessionInfoProvider
import app.report4.SampleConfig
import app.device.util.AppUtils

/**
 * Equality comes from the data class, so every property counts, cookieJar included. Each
 * secondary-constructor call builds a new AppUtils, so whether two such configs are equal depends
 * on AppUtils' own equals. That constructor also passes the same list to filters and headers.
 */
data class HttpRequestConfig(
    val compressed: Boolean,
    val tag: Any?,
    val transport: UserSession?,
    val credentials: HostResolver?,
    @JvmField
    val secure: Boolean,
    val performActionAsync: Boolean,
    val filters: List<SuspendAction>?,
    val baseUrl: String,
    val userAgent: String,
    val timeoutMillis: Long,
    val listener: SampleConfig,
    val pollIntervalMillis: Long,
    val streaming: Boolean,
    val extra: Any?,
    val headers: List<SuspendAction>?,
    val interceptors: List<SuspendAction>?,
    val retryPolicies: List<SuspendAction>?,
    val cookieJar: AppUtils,
    val backoffFactor: Double,
) {

    /** Whether TimingEventListener logs each request's timings; nothing in the tree sets it (off). */
    @JvmField
    var loggingEnabled: Boolean = false

    /**
     * Creates a config from the session and the given values; the remaining properties take
     * fixed defaults and the headers start out as the given filters.
     */
    constructor(
        session: SessionInfoProvider,
        performActionAsync: Boolean,
        filters: List<SuspendAction>?,
        baseUrl: String,
        userAgent: String,
        listener: SampleConfig,
    ) : this(
        compressed = false,
        tag = null,
        transport = session,
        credentials = null,
        secure = true,
        performActionAsync = performActionAsync,
        filters = filters,
        baseUrl = baseUrl,
        userAgent = userAgent,
        timeoutMillis = 30000L,
        listener = listener,
        pollIntervalMillis = 0L,
        streaming = false,
        extra = null,
        headers = filters,
        interceptors = null,
        retryPolicies = null,
        cookieJar = AppUtils(),
        backoffFactor = 4.0894464E6,
    )
}
