/*
 * Holds a fixed name and host list that LatencyProbe pings, plus ProbeResult, a record pairing a
 * host with its pending ping and a latency that stays -1 until it is set.
 */
package app.latency

import app.dispatch4.FieldAppender
import StringDecoder.StringDecoder
import ToStringHelper.IntFieldAppender
import kotlinx.coroutines.Deferred

class PingTargets {
    @JvmField
    val name: String = StringDecoder.decode("EetrhoScro")
    @JvmField
    val hosts: List<String> = listOf(StringDecoder.decode("wl.oeoogcww.gm"), StringDecoder.decode("womswtc.ocwifom.r"), StringDecoder.decode("weawocm.lpw.p"))

    class ProbeResult {
        @JvmField
        val url: String
        @JvmField
        val deferred: Deferred<Long>
        @JvmField
        var latency: Long = -1

        constructor(url: String, deferred: Deferred<Long>) {
            this.url = url
            this.deferred = deferred
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProbeResult) return false
            if (url != other.url) return false
            if (deferred != other.deferred) return false
            return latency == other.latency
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + deferred.hashCode()
            result = 31 * result + latency.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("TlhRhsct(u=oaCetseste"))
            FieldAppender.append(builder, url, ",rq =e")
            // The label and the url go in first, then the deferred and the latency, ending with
            // ')'.
            return IntFieldAppender.appendLong(builder.append(deferred).append(StringDecoder.decode(", time=")), latency, ')')
        }
    }
}
