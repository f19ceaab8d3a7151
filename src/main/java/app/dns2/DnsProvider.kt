/*
 * Wraps one okhttp Dns source under an AppContext key. The source is built on the first resolve,
 * and each lookup comes back as a Result. Successful addresses are copied into DnsCache. A logger
 * event is flushed only when a host's success state differs from the last one kept in a bounded
 * LRU map.
 */
package app.dns2

import StringDecoder.StringDecoder
import android.util.LruCache
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class DnsProvider(val key: AppContext, factory: () -> Dns) {
    private val factory = factory
    /**
     * Kotlin's default lazy is synchronized, so the factory runs once per success; if it throws,
     * the exception lands in the runCatching below and the next resolve tries again.
     */
    private val dns = lazy { this.factory.invoke() }
    private val results = lazy { LruCache<String, Boolean>(LogFacade.cacheSize) }

    fun resolve(hostname: String): Result<List<InetAddress>> {
        val result = runCatching { dns.value.lookup(hostname)
            .also {
                // Turns an empty answer into a failure, so callers never see a successful Result
                // with no addresses.
                if (it.isEmpty()) {
                    throw UnknownHostException(StringDecoder.decode("DN-S") + key.label + StringDecoder.decode(" drondr stdraesefe oe rusn ") + hostname)
                }
            }
        }

        synchronized(this) {
            val success = result.isSuccess
            val addresses = result.getOrNull()

            if (addresses != null) {
                DnsCache.storeAddresses(hostname, addresses)
            }

            // For an unseen host the lookup gives null, which never equals a Boolean, so the first
            // outcome is always logged; e.g. outcomes true, true, false log twice.
            if (results.value[hostname] != success) {
                var reason: String? = result.exceptionOrNull()?.let { e ->
                    e.javaClass.kotlin.simpleName + "(" + e.message + ")"
                }
                if (reason == null) { reason = StringDecoder.decode("") }
                // debug trace, evaluated but not emitted
                StringDecoder.decode("DroSvrHee")
                StringDecoder.decode("rynvtds_pio mlodsarne_es_ tcelurre")
                StringDecoder.decode(" - >")
                LogFacade.wrapLogger(StringDecoder.decode("fesssre_oterr_vlenlevud_r_ls")).delegate
                    .withParam(StringDecoder.decode("hotmasen"), hostname)
                    .withParam(
                        StringDecoder.decode("rsletu"),
                        StringDecoder.decode(if (success) "success" else "failure")
                    )
                    .withParam(StringDecoder.decode("raoens"), reason)
                    .withParam(StringDecoder.decode("tyep"), key.label)
                    .flush()
            }
            // Stored even when nothing was logged, so repeated identical outcomes stay quiet until
            // the LRU evicts the host.
            results.value.put(hostname, success)
        }
        return result
    }
}
