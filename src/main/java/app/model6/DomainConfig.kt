package app.model6

/**
 * The DNS domains a build registers through AppJoint: its app id and the two domains the resolver
 * races. When none is registered, AppBootstrap.initAnalytics leaves the DNS set-up alone.
 */
interface DomainConfig {
    fun getAppId(): String
    fun getPrimaryDomain(): String
    fun getSecondaryDomain(): String
}
