/*
 * It is a mutable per-request record of timing marks in nanoseconds, byte counts, retry count,
 * cache, retry and redirect flags, protocol, route host and error message. Every field defaults to
 * zero, false or null, except isEnabled, which defaults to true. @JvmField exposes each one as a
 * public Java field with no getter or setter.
 */
package app.net.cache

data class ConnectionStats(
  @JvmField var requestStartNanos: Long = 0L,
  @JvmField var requestEndNanos: Long = 0L,
  @JvmField var isCached: Boolean = false,
  @JvmField var dnsStartNanos: Long = 0L,
  @JvmField var dnsEndNanos: Long = 0L,
  @JvmField var isEnabled: Boolean = true,
  @JvmField var connectStartNanos: Long = 0L,
  @JvmField var connectEndNanos: Long = 0L,
  @JvmField var tlsStartNanos: Long = 0L,
  @JvmField var tlsEndNanos: Long = 0L,
  @JvmField var responseStartNanos: Long = 0L,
  @JvmField var responseEndNanos: Long = 0L,
  @JvmField var totalBytes: Long = 0L,
  @JvmField var sentBytes: Long = 0L,
  @JvmField var isRetried: Boolean = false,
  @JvmField var protocolName: String? = null,
  @JvmField var isRedirect: Boolean = false,
  @JvmField var routeHost: String? = null,
  @JvmField var bytesRead: Long = 0L,
  @JvmField var retryCount: Long = 0L,
  @JvmField var durationNanos: Long = 0L,
  @JvmField var elapsedNanos: Long = 0L,
  @JvmField var errorMessage: String? = null,
)
