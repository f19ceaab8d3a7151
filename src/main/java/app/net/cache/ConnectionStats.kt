package app.net.cache

/**
 * Every field is mutable and starts at zero, false or null, except isEnabled, which starts true.
 */
data class ConnectionStats(
  var requestStartNanos: Long = 0L,
  var requestEndNanos: Long = 0L,
  var isCached: Boolean = false,
  var dnsStartNanos: Long = 0L,
  var dnsEndNanos: Long = 0L,
  var isEnabled: Boolean = true,
  var connectStartNanos: Long = 0L,
  var connectEndNanos: Long = 0L,
  var tlsStartNanos: Long = 0L,
  var tlsEndNanos: Long = 0L,
  var responseStartNanos: Long = 0L,
  var responseEndNanos: Long = 0L,
  var totalBytes: Long = 0L,
  var sentBytes: Long = 0L,
  var isRetried: Boolean = false,
  var protocolName: String? = null,
  var isRedirect: Boolean = false,
  var routeHost: String? = null,
  var bytesRead: Long = 0L,
  var retryCount: Long = 0L,
  var durationNanos: Long = 0L,
  var elapsedNanos: Long = 0L,
  var errorMessage: String? = null,
)
