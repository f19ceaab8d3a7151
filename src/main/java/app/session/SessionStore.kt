package app.session

import app.dns.Pair2

/**
 * The DNS set-up AppBootstrap.initAnalytics installs when a DomainConfig is registered: the
 * resolver pair, and the cached entry that is cleared so it is not paired with the new resolver.
 */
object SessionStore {
    @JvmField var cachedEntry: Any? = null
    @JvmField var cachedPair: Any? = null

    /** The resolver pair (its second is the DNS resolver ApiClient.init wraps). */
    internal val hostResolverPair: Pair2<*>? get() = cachedPair as Pair2<*>?

    /** The cached entry: the pair of the DNS lookup task ApiClient's DnsInterceptor keeps running. */
    internal val lookupTaskPair: Pair2<*>? get() = cachedEntry as Pair2<*>?
}
