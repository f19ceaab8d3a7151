/*
 * Receives connectivity-change broadcasts, skips the first one it sees, then checks current
 * connectivity and tells each registered listener whether the network is available or lost.
 */
package app.network8

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ConnectivityChangeReceiver : BroadcastReceiver() {

    val listeners = ArrayList<NetworkListener>()
    var ignoreFirstEvent = true

    override fun onReceive(context: Context?, intent: Intent?) {
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent?.action) {
            // Ignore the first event
            if (ignoreFirstEvent) {
                // Cleared before returning, so every later broadcast reaches the listeners.
                ignoreFirstEvent = false
                return
            }

            // Notify every listener about the current connection state
            if (context != null) {
                // Queried once per broadcast, so all listeners get the same answer.
                val isConnected = NetworkUtil2.isNetworkAvailable(context)
                listeners.forEach {
                    if (isConnected) {
                        it.onAvailable()
                    } else {
                        it.onLost()
                    }
                }
            }
        }
    }
}
