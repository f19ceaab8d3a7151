/*
 * Pings every host of a PingTargets concurrently on the IO dispatcher, waits for all results, and
 * sorts hosts into reachable and failed, where a result of Long.MAX_VALUE marks a failed ping. The
 * average latency of reachable hosts goes to a StatsReporter handed to
 * AppUtils.launchWithDefaultScope, and the result is true when at least one host answered.
 */
package app.latency

import kotlinx.coroutines.Dispatchers
import StringDecoder.StringDecoder
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal object LatencyProbe {
    private const val TIMEOUT_MS = 10000
    private const val PING_COUNT = 1

    suspend fun run(config: PingTargets, coroutineScope: CoroutineScope): Boolean {
        TaggedLogger.log(config.name, StringDecoder.decode("ssPa emta(totD nettytirrhare") + config.hosts + ")")
        return pingHosts(config, coroutineScope)
    }

    private suspend fun pingHosts(
        config: PingTargets,
        coroutineScope: CoroutineScope
    ): Boolean {
        val startTime = System.currentTimeMillis()
        // All async calls start in the first map before any await in the second, so the pings
        // overlap; awaiting inside the first map would run them one after another.
        val results = config.hosts.map { url ->
            url to coroutineScope.async(Dispatchers.IO) {
                PingCommand.ping(TIMEOUT_MS, PING_COUNT, url)
            }
        }.map { (url, deferred) ->
            url to deferred.await()
        }

        TaggedLogger.log(config.name, StringDecoder.decode("e rnMsa:=hoatDlri yntdatt Pemoettes") + (System.currentTimeMillis() - startTime) + StringDecoder.decode("m s") + results)

        var successfulHosts: MutableList<String>? = null
        var failedHosts: MutableList<String>? = null
        var totalLatency = 0L
        
        for ((url, latency) in results) {
            if (latency == Long.MAX_VALUE) {
                if (failedHosts == null) {
                    failedHosts = ArrayList()
                }
                failedHosts?.add(url)
            } else {
                if (successfulHosts == null) {
                    successfulHosts = ArrayList()
                }
                successfulHosts?.add(url)
                totalLatency += latency
            }
        }
        
        // Integer mean over reachable hosts only; e.g. 30 and 50 ms give 80 / 2 = 40, and with no
        // reachable host it is 0 / 1 = 0.
        val averageLatency = totalLatency / maxOf(1, successfulHosts?.size ?: 1)

        AppUtils.launchWithDefaultScope(
            StatsReporter(
                StringDecoder.decode(if (!successfulHosts.isNullOrEmpty()) "success" else "fieadl"),
                successfulHosts,
                failedHosts,
                averageLatency,
                null
            ) as suspend (Any?) -> Unit
        )
        return !successfulHosts.isNullOrEmpty()
    }
}
