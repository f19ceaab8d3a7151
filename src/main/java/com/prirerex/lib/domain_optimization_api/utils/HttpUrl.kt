package com.prirerex.lib.domain_optimization_api.utils

import java.net.URI

/**
 * A URL taken apart for domain rewriting: the resolvers swap scheme, host or port with copy() and
 * turn the result back into text with toString(). A port of -1 means the URL named none, so the
 * scheme's default applies and none is written back.
 */
data class HttpUrl(
    @JvmField val scheme: String,
    @JvmField val pathSegments: List<String>,
    @JvmField val port: Int,
    @JvmField val host: String,
    @JvmField val query: String?,
) {
    override fun toString(): String {
        val out = StringBuilder()
        out.append(scheme).append("://").append(host)
        if (port != -1) out.append(':').append(port)
        for (segment in pathSegments) out.append('/').append(segment)
        if (query != null) out.append('?').append(query)
        return out.toString()
    }

    /** Scheme, host and port (when given) without path or query: the key the resolvers cache a host's route under. */
    val baseUrl: String
        get() = if (port != -1) "$scheme://$host:$port" else "$scheme://$host"

    /** Reads URL text; a text without a scheme or host is not a URL and throws IllegalArgumentException. */
    object Parser {
        @JvmStatic
        fun parse(url: String): HttpUrl {
            val uri = URI(url.trim())
            val scheme = uri.scheme ?: throw IllegalArgumentException("no scheme: $url")
            val host = uri.host ?: throw IllegalArgumentException("no host: $url")
            val path = uri.rawPath.orEmpty()
            val segments = if (path.isEmpty()) emptyList() else path.removePrefix("/").split('/')
            return HttpUrl(scheme.lowercase(), segments, uri.port, host, uri.rawQuery)
        }
    }

    companion object {
        @JvmStatic
        fun parse(url: String): HttpUrl = Parser.parse(url)
    }
}
