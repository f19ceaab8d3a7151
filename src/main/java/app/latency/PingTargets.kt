package app.latency

import Debugging.FieldAppender
import KoV.aoG
import KoV.avs
import ToStringHelper.IntFieldAppender
import kotlinx.coroutines.Deferred

class PingTargets {
    val name: String = aoG.WF("EetrhoScro")
    val hosts: List<String> = listOf(aoG.WF("wl.oeoogcww.gm"), aoG.WF("womswtc.ocwifom.r"), aoG.WF("weawocm.lpw.p"))

    class ProbeResult {
        private val url: String
        private val deferred: Deferred<Long>
        // Stays -1 unless assigned.
        private var latency: Long = -1

        constructor(url: String, deferred: avs) {
            this.url = url
            this.deferred = deferred
        }

        // Equality covers url, deferred and latency, the same fields hashCode uses, so equal
        // objects hash alike.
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
            builder.append(aoG.WF("TlhRhsct(u=oaCetseste"))
            FieldAppender.append(builder, url, ",rq =e")
            return IntFieldAppender.appendLong(builder.append(deferred).append(aoG.WF(", time=")), latency, ')')
        }
    }
}
