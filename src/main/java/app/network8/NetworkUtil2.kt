/*
 * Reports whether a network is connected, first checking the active network and, if it is missing
 * or disconnected, scanning all networks for a connected one.
 */
package app.network8

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import StringDecoder.StringDecoder
import app.util.AppUtils

object NetworkUtil2 {

    @JvmStatic
    fun  isNetworkAvailable(context: Context?): Boolean {
        var networkInfo: NetworkInfo? = null
        try {
            val cm = context?.applicationContext?.getSystemService(StringDecoder.decode("cvcnneiyttoi")) as ConnectivityManager?
            if (cm == null) {
                AppUtils.logInfo(StringDecoder.decode("Cvgutali nnoanriniMye cestl"))
            } else {
                networkInfo = cm.activeNetworkInfo
                if (networkInfo == null || !networkInfo.isConnected) {
                    networkInfo = findConnectedNetwork(cm)
                }
            }
        } catch (e: Exception) {
            AppUtils.logInfo(StringDecoder.decode("geIotrrin trNee,kce orAowtfv") + e)
        }
        // On the normal path, non-null means a connected network was found, since a disconnected
        // active network is replaced by the scan result.
        return networkInfo != null
    }

    // Falls back to scanning every known network for one that is connected
    fun findConnectedNetwork(manager: ConnectivityManager): NetworkInfo? {
        val infos = manager.allNetworks.map { network ->
            if (network != null) manager.getNetworkInfo(network) else null
        }
        // Null entries and disconnected networks are skipped; returns null when none is connected
        // or the list is empty.
        return infos.firstOrNull { it != null && it.isConnected }
    }

}
