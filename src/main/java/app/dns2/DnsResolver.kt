/*
 * Resolves host names for the app. With a flag off it defers to system DNS. Otherwise it races a
 * fixed list of providers plus LogFacade's extras, and keeps a winning answer for 20 seconds per
 * host. If the race fails it falls back to the DnsCache-backed provider. Success or failure is
 * logged per host only when that state changes. raceLookup runs the providers concurrently on an
 * IO scope and blocks on a latch until the first answer or until all have finished.
 */
package app.dns2

import app.dns.HostResolver
import app.flags.FlagStore
import kotlin.collections.plus
import StringDecoder.StringDecoder
import android.os.SystemClock
import android.util.LruCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import okhttp3.Dns

class DnsResolver(private val providers: DnsProviders) : HostResolver {
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Host name to the elapsedRealtime at which the race won, plus its addresses; a stale entry is
     * removed only when a later lookup finds it.
     */
    private val resolvedCache = ConcurrentHashMap<String, Pair<Long, List<InetAddress>>>()
    /**
     * Last reported outcome per host, for up to 30 hosts, so reportSuccess and reportFailure log
     * only on a change.
     */
    private val successCache = LruCache<String, Boolean>(30)

    override fun lookup(hostname: String): List<InetAddress> {
        // With the flag off, no provider, cache or report runs, and system DNS exceptions reach
        // the caller.
        if (!FlagStore.instance.isFlagEnabled(StringDecoder.decode("edec_sahnnn"))) {
            return Dns.SYSTEM.lookup(hostname)
        }

        // Rebuilt on every call, so changes to LogFacade.extraProviders take effect on the next
        // lookup.
        val orderedProviders = with(providers) {
            listOf(
                defaultProvider,
                cloudflareProvider,
                googleProvider,
                cloudflareIpProvider,
                quad9Provider,
            ) + LogFacade.extraProviders
        }

        var result: Pair<AppContext, List<InetAddress>>?
        synchronized(hostname) {
            val cachedAddresses = resolvedCache[hostname]
            if (cachedAddresses != null) {
                // Resolved addresses are reused for 20 seconds
                if (SystemClock.elapsedRealtime() - cachedAddresses.first < 20_000) {
                    // A fresh hit returns straight away, skipping the fallback and both reports.
                    return cachedAddresses.second
                }
                resolvedCache.remove(hostname)
            }
            // Any race failure, including an empty provider list, becomes null so the cache
            // provider is tried next; only race winners go into resolvedCache.
            result = kotlin.runCatching {
                raceLookup(hostname, orderedProviders)
            }.getOrNull()?.also {
                resolvedCache[hostname] = Pair(SystemClock.elapsedRealtime(), it.second)
            }
        }

        if (result == null) {
            // The fallback answer is not put into resolvedCache, so every lookup retries the race
            // before using it.
            with(providers.cacheProvider) {
                result = resolve(hostname).getOrNull()?.let {
                    Pair(key, it)
                }
            }
        }

        val addresses: List<InetAddress>
        // Total failure yields an empty list rather than an exception.
        if (result == null || result.second.isEmpty()) {
            reportFailure(hostname)
            addresses = emptyList()
        } else {
            addresses = result.second.also {
                reportSuccess(hostname, it, result.first)
            }
        }
        // debug trace, evaluated but not emitted
        StringDecoder.decode("DvnSeeeloevRsrsr")
        StringDecoder.decode("lookup ")
        addresses.toString()
        return addresses
    }

    private fun raceLookup(hostname: String, providers: List<DnsProvider>): Pair<AppContext, List<InetAddress>> {
        if (providers.isEmpty()) throw UnknownHostException(StringDecoder.decode("D yse N  coahftter opilmSd"))

        var result: Pair<AppContext, List<InetAddress>>? = null
        // A single count: whichever comes first of the first successful provider or the join job
        // releases the waiting thread.
        val count = CountDownLatch(1)
        // Every provider resolves in parallel; the first successful answer wins
        val jobs = providers.map { p ->
            scope.launch {
                p.resolve(hostname).getOrNull()?.let { addresses ->
                    synchronized(count) {
                        if (result == null) {
                            result = Pair(p.key, addresses)
                        }
                    }
                    count.countDown()
                }
            }
        }
        // Releases the latch once every provider has finished without an answer
        val parallelLookup = scope.launch {
            jobs.joinAll()
            count.countDown()
        }
        parallelLookup.start()
        // Blocks the caller; e.g. if the second of five providers answers first at 40 ms, await
        // returns then while the rest keep running and still update their own caches and log
        // state.
        count.await()
        // Stops only the join job; the provider jobs live directly on scope and are not cancelled.
        parallelLookup.cancel()

        // Null here means every provider finished without an answer.
        return result ?: run {
            val message = StringDecoder.decode("Dmras-rnsSe faden o rydDdc etN inseuro") + hostname
            LogFacade.log(StringDecoder.decode("DvnSeeeloevRsrsr"), message)
            throw UnknownHostException(message)
        }
    }

    private fun reportFailure(hostname: String) {
        synchronized(successCache) {
            val b = successCache[hostname]
            // True for an unknown host or one last seen succeeding; the host is then recorded as
            // failed so repeats stay silent.
            if (b != false) {
                // debug trace, evaluated but not emitted
                StringDecoder.decode("DvnSeeeloevRsrsr")
                StringDecoder.decode("rioelFtarpeur ")
                StringDecoder.decode(" firuael")
                LogFacade.wrapLogger(StringDecoder.decode("fiou_slnedelr_vfs__llesnrat")).delegate
                    .withParam(StringDecoder.decode("hotmasen"), hostname)
                    .withParam(StringDecoder.decode("tyep"), StringDecoder.decode("failure"))
                    .flush()
                successCache.put(hostname, false)
            }
        }
    }

    private fun reportSuccess(hostname: String, addresses: List<InetAddress>, providerKey: AppContext) {
        synchronized(successCache) {
            val b = successCache[hostname]
            // Logs the winning provider's label and each address's text form when the host was not
            // last seen succeeding.
            if (b != true) {
                // debug trace, evaluated but not emitted
                StringDecoder.decode("DvnSeeeloevRsrsr")
                StringDecoder.decode("rcoscStuspeer ")
                LogFacade.wrapLogger(StringDecoder.decode("fiou_slnedelr_vfs__llesnrat")).delegate
                    .withParam(StringDecoder.decode("hotmasen"), hostname)
                    .withParam(
                        StringDecoder.decode("isp"),
                        addresses.map { it.hostAddress }.toString()
                    )
                    .withParam(StringDecoder.decode("tyep"), providerKey.label)
                    .flush()
                successCache.put(hostname, true)
            }
        }
    }
}
