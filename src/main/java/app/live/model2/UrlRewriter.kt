package app.live.model2

import android.net.Uri

/**
 * Moves resource URLs of live models onto the configured domain: the host keeps its first label
 * (the subdomain) and takes [domainSuffix] for the rest. With no suffix set, or a URL without a
 * host, the URL is returned unchanged.
 */
object UrlRewriter {
    @JvmStatic
    @Volatile
    var domainSuffix: String? = null

    @JvmStatic
    fun rewriteSubdomain(url: String): String {
        val suffix = domainSuffix
        if (suffix.isNullOrEmpty() || url.isEmpty()) return url
        val uri = Uri.parse(url)
        val host = uri.host ?: return url
        val sub = host.substringBefore('.')
        val newHost = if (sub == host) suffix else "$sub.$suffix"
        if (newHost == host) return url
        val authority = if (uri.port > 0) "$newHost:${uri.port}" else newHost
        return uri.buildUpon().encodedAuthority(authority).build().toString()
    }

    @JvmStatic
    @JvmName("rewriteSubdomainOrNull")
    fun rewriteSubdomain(url: String?): String? = url?.let { rewriteSubdomain(it) }
}
