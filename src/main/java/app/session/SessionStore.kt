package app.session

/**
 * The DNS set-up AppBootstrap.initAnalytics installs when a DomainConfig is registered: the
 * resolver pair, and the cached entry that is cleared so it is not paired with the new resolver.
 */
object SessionStore {
    @JvmField var cachedEntry: Any? = null
    @JvmField var cachedPair: Any? = null
}
