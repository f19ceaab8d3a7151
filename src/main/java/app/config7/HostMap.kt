/*
 * Maps host keys to RouteConfig entries, with a concurrent cache of Outcome values and a flag
 * computed once for whether any key contains a decoded pattern. reorderByLatency walks every
 * config: it disables configs the matcher rejects, then rebuilds each enabled config's endpoint
 * list. In the rebuilt list, endpoints that resolve through DNS come in PairComparator order of
 * their measured lookup time, and failed lookups follow. Endpoints rejected by the platform filter
 * are left out of the rebuilt list.
 */
package app.config7

import android.os.SystemClock
import app.dispatch4.Debugging
import app.state2.Outcome
import StringDecoder.StringDecoder as StringDecoder2
import java.io.Serializable
import java.net.InetAddress
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import rules.match.RuleMatcher

class HostMap : HashMap<String, RouteConfig>(), Serializable {
    val cache = ConcurrentHashMap<String, Outcome>()

    /**
     * Computed on first access and then fixed. Keys added afterwards do not change it, and the
     * pattern check is case-sensitive.
     */
    val hasFuzzyMatch: Boolean by lazy {
        keys.any { it.contains(StringDecoder2.decode("*."), false) }
    }

    /** [hasFuzzyMatch] as a call (the host-rule resolver asks it so). */
    fun hasFuzzyMatch(): Boolean = this.hasFuzzyMatch

    override fun containsKey(key: String): Boolean = super.containsKey(key)

    override fun containsValue(value: RouteConfig): Boolean = super.containsValue(value)

    override fun get(key: String): RouteConfig? = super.get(key)

    override fun getOrDefault(key: String, defaultValue: RouteConfig): RouteConfig {
        return super.getOrDefault(key, defaultValue)
    }

    override fun remove(key: String): RouteConfig? = super.remove(key)

    override fun remove(key: String, value: RouteConfig): Boolean = super.remove(key, value)

    override fun toString(): String = buildString {
        append(StringDecoder2.decode("Bmmppu{o=MakcDnpaiaa"))
        Debugging.FieldAppender.appendStrings(this, super.toString(), ", aehc=c")
        append(cache)
        append(StringDecoder2.decode(",z MshazuycahtF="))
        append(hasFuzzyMatch)
        append('}')
    }

    fun reorderByLatency(matcher: RuleMatcher) {
        for (value in values) {
            // A config with null domains is skipped entirely: it is neither matched nor disabled.
            val domains = value.domains ?: continue

            // This method only ever disables a config; it never re-enables one.
            if (!matcher.matches(value)) {
                value.disable()
            }

            if (!value.isEnabled) {
                continue
            }

            val availDomains = LinkedList<Pair<Long, ServerEndpoint>>()
            val bads = LinkedList<ServerEndpoint>()

            // Time a DNS lookup for each domain that passes the platform filter
            for (domain in domains) {
                // A domain that fails the platform filter is neither timed nor kept, so it drops
                // out of value.domains.
                if (!matcher.matchesPlatform(domain.couFilter)) {
                    continue
                }

                val time = SystemClock.elapsedRealtimeNanos()

                var flag: Boolean
                try {
                    flag = true
                    // With a null host string nothing is resolved and flag stays true, so the
                    // entry counts as good with a near-zero time.
                    domain.domain?.let { InetAddress.getAllByName(it) }
                } catch (e: Exception) {
                    flag = false
                }

                // The time is measured for failed lookups too, but only successful lookups keep
                // it.
                val elapsedNanos = SystemClock.elapsedRealtimeNanos() - time

                if (flag) availDomains.add(Pair(elapsedNanos, domain)) else bads.add(domain)
            }

            // Each pair carries the elapsed nanoseconds first and the endpoint second;
            // PairComparator decides the order.
            val sortedDomains = availDomains.sortedWith(PairComparator<Any?>())

            val orderedGoods = ArrayList<ServerEndpoint>(sortedDomains.size).apply {
                for (pair in sortedDomains)
                    add(pair.second)
            }

            // Assuming ordering by time: a resolves in 40 ms, b fails, c resolves in 10 ms, giving
            // [c, a, b]. Failures keep their original relative order.
            value.domains = orderedGoods + bads
        }
    }
}
