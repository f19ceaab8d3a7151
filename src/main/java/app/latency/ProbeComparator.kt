/*
 * Orders ServerEndpoint items ascending by the timestamp of the CacheKeyList key whose name equals
 * the endpoint's buildUrl result; a missing key or a timestamp of -1 counts as Long.MAX_VALUE, so
 * such endpoints sort last, e.g. 120 before -1.
 */
package app.latency

import StringDecoder.StringDecoder
import app.config7.ServerEndpoint
import app.probe.CacheKeyList

internal class ProbeComparator<T>(private val entries: CacheKeyList) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val endpointA = a as ServerEndpoint
        val keyA = entries.keys.find { it.name == endpointA.buildUrl(StringDecoder.decode("")) }
        val timeA = keyA?.timestamp ?: Long.MAX_VALUE
        val statusA = if (timeA == -1L) Long.MAX_VALUE else timeA

        val endpointB = b as ServerEndpoint
        val keyB = entries.keys.find { it.name == endpointB.buildUrl(StringDecoder.decode("")) }
        val timeB = keyB?.timestamp ?: Long.MAX_VALUE
        val statusB = if (timeB == -1L) Long.MAX_VALUE else timeB

        return compareValues(statusA, statusB)
    }
}
