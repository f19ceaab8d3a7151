/*
 * Rewrites URLs in two ways. resolveCached swaps the host through two domain caches in a fixed
 * order. create turns an HTTP URL into a WebSocket one, may replace the host with the tag of a
 * running session task when a flag is on, and, when the config is secure, passes it through the
 * backup-domain resolver. The resolved URL gets its original scheme back, and both URLs plus any
 * redirect record go into a NamedEntry.
 */
package app.url

import app.config.ConfigStore
import session.SessionStore
import StringDecoder.StringDecoder as StringDecoder2
import app.domaincache.DomainCache
import app.flags.FlagStore
import app.latency2.BackupDomainInterceptor
import app.messaging.NamedEntry
import app.messaging.RequestFactory
import app.net.cache.RedirectRecord
import com.prirerex.lib.domain_optimization_api.utils.HttpUrl

object UrlResolver : RequestFactory {

    @JvmStatic
    fun resolveCached(s: String): String {
        val parsed = HttpUrl.Parser.parse(s)

        var host = parsed.host
        val backup = DomainCache.backupCache.firstCache?.get(host) as String?
        if (backup != null) host = backup

        val dyn = DomainCache.dynamicCache.firstCache?.get(host) as String?
        if (dyn != null) host = dyn

        return parsed.copy(host = host).toString()
    }

    override fun create(s: String): NamedEntry {
        val parsed = HttpUrl.Parser.parse(s)
        val originalScheme = parsed.scheme

        // Only the exact scheme "http" maps to ws; https and any other scheme map to wss.
        val targetScheme = if ("http" == originalScheme)
            StringDecoder2.decode("ws") else StringDecoder2.decode("wss")

        var url = parsed.copy(scheme = targetScheme)

        val task = SessionStore.lookup?.second
        // FlagStore.instance is only dereferenced when a running task exists, and it must be
        // non-null at that point or the call throws.
        if (task != null && task.running && FlagStore.instance!!.isFlagEnabled(StringDecoder2.decode("dhysmmt_coaannie"))) {
            url = url.copy(host = task.getTag())
        }

        var record: RedirectRecord? = null
        val resolved: HttpUrl?
        if (!ConfigStore.config!!.secure) {
            resolved = url
        } else {
            val pair = BackupDomainInterceptor.UrlResolver.resolve(url)
            record = pair.first
            resolved = pair.second
        }

        // The first URL keeps the WebSocket scheme and the second gets the original scheme back. A
        // null resolved URL throws here.
        return NamedEntry(url.toString(), resolved!!.copy(scheme = originalScheme).toString(), record)
    }
}
