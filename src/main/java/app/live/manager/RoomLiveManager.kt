package app.live.manager

/**
 * Room-wide live switches. [networkWatchEnabled]: whether the anchor's pusher follows the
 * network-change event (code 16385: stop on loss, reconnect when the network is back). On unless
 * something turns it off; nothing in the tree does.
 */
object RoomLiveManager {
    @JvmField
    @Volatile
    var networkWatchEnabled: Boolean = true

    @JvmStatic
    fun isNetworkWatchEnabled(): Boolean = networkWatchEnabled
}
