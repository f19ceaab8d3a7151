package app.http.metrics

import StringDecoder.StringDecoder.decode

/**
 * Mutable timing record of a DNS lookup for [host].
 */
data class DnsTiming(var host: String = "",
                     var startNanos: Long = 0,
                     var endNanos: Long = 0) {
    /**
     * Renders the span endNanos - startNanos, e.g. start 2000 and end 5000 show 3000.
     */
    override fun toString(): String {
        return decode("DN(S") + host + decode(",ue =s") + (endNanos - startNanos) + ')'
    }
}
