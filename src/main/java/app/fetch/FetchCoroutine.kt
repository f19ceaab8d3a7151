package app.fetch

import StringDecoder.StringDecoder
import app.config7.HostMap
import app.log.Log2
import app.probe.ConnectionProbe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FetchCoroutine(private val request: HostMap) {

    /**
     * Returns the connectivity result, the collected probe data and the probe's second value.
     */
    suspend operator fun invoke(scope: CoroutineScope): Triple<Boolean?, MutableMap<Any?, Any?>, Any?> {
        val probe = ConnectionProbe.lazyProbe.value
        var isActive: Boolean? = null

        val data = mutableMapOf<Any?, Any?>()

        Log2.d(StringDecoder.decode("RngCaorgtenaeoifmMe"), StringDecoder.decode("rrnsio dyeam:d tao ") + request)

        // Connectivity check runs alongside the probe and is awaited before returning
        val job = scope.async {
            isActive = probe.isConnected
        }
        val response = probe.probe(request)

        data.putAll(response.first)

        Log2.d(StringDecoder.decode("RngCaorgtenaeoifmMe"), StringDecoder.decode("saaokMdmtoenc aDpi:B pur") + request)

        // Awaiting before return makes isActive hold the check's result instead of its initial
        // null.
        job.await()

        return Triple(isActive, data, response.second)
    }
}
