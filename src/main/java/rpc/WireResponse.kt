package rpc

/**
 * One reply of a Wire (protobuf) call: the decoded message, the reply's headers, and when the call
 * started and ended (milliseconds).
 *
 * Callers build it as WireResponse(message, headers, startTime, endTime), naming the message
 * `data`, `body` or `message`. `time` and `endLogId` are the end time again, `logId` the headers
 * again, under the names some readers use.
 */
class WireResponse<T>(
    data: T,
    headers: Map<String, String>?,
    startTime: Long,
    endTime: Long,
) {
    @JvmField val message: T = data
    @JvmField val headers: Map<String, String>? = headers
    @JvmField val startTime: Long = startTime
    @JvmField val endTime: Long = endTime
    @JvmField val time: Long = endTime
    @JvmField val endLogId: Long = endTime
    @JvmField val logId: Map<String, String>? = headers

    companion object {
        @JvmName("ofBody")
        operator fun <T> invoke(body: T, headers: Map<String, String>?, startTime: Long, endTime: Long): WireResponse<T> =
            WireResponse(data = body, headers = headers, startTime = startTime, endTime = endTime)

        @JvmName("ofMessage")
        operator fun <T> invoke(message: T, headers: Map<String, String>?, startTime: Long?, endTime: Long?): WireResponse<T> =
            WireResponse(data = message, headers = headers, startTime = startTime ?: 0L, endTime = endTime ?: 0L)
    }
}

