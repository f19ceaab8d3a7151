/*
 * Mirrors system connectivity callbacks into the shared NetworkState object: on availability it
 * recomputes the network type and Wi-Fi flag and notifies listeners, and on loss it clears them
 * only when no network remains.
 */
package app.download.settings

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.device2.NetworkUtil2
import StringDecoder.StringDecoder

class NetworkMonitor(
    val context: Context
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        NetworkState.networkType = NetworkUtil2.getNetworkType(NetworkState.context)
        NetworkState.wifiConnected = NetworkState.networkType == "wifi"
        NetworkState.notifyListeners()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Another network may still be up when one is lost, and then state and listeners are left
        // untouched.
        if (!NetworkUtil2.isNetworkAvailable(context)) {
            NetworkState.networkType = StringDecoder.decode("not_net")
            NetworkState.wifiConnected = false
            NetworkState.listeners?.forEach {
                it?.onLost()
            }
        }

    }

}
