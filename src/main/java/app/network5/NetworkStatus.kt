package app.network5

import java.io.Serializable

/**
 * Network type recorded at creation time, considered stale after a fixed period
 */
class NetworkStatus(private val type: String) : Serializable {
    /**
     * Set from type at construction and changeable only inside this class.
     */
    var networkType = type
        private set
    /**
     * Wall-clock time in milliseconds, so a clock change shifts when isExpired turns true.
     */
    private val createTime = System.currentTimeMillis()

    // Check if the cache has expired
    fun isExpired(): Boolean {
        // if there are no network or unknown network
        if (networkType == "no_net" || networkType == "unknown") {
            // If the network is not connected, set the expiration time to 30 seconds
            return System.currentTimeMillis() - createTime >= 30 * 1000
        }
        // expire after 5 minutes
        return System.currentTimeMillis() - createTime >= 5 * 60 * 1000
    }
}
