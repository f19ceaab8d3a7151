/*
 * Remembers the last network reported as available and starts a sync only when a different one
 * appears; a repeat of the remembered network is only logged. Loss is logged but leaves the field
 * set, so getting the same network back does not start another sync.
 */
package app.connection

import StringDecoder.StringDecoder as StringDecoder2
import android.net.ConnectivityManager
import android.net.Network
import app.dispatch7.RpcLog

class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {

    private var network: Network? = null

    override fun onAvailable(newNetwork: Network) {
        super.onAvailable(newNetwork)
        // The field starts null, so the first onAvailable call always syncs.
        if (network != newNetwork) {
            RpcLog.logInfo(
                StringDecoder2.decode("WteaoenekMgSbacr"),
                StringDecoder2.decode("dcrrweon eeffen:k it") + newNetwork + StringDecoder2.decode(",lA lbeniaoav")
            )
            network = newNetwork
            SyncManager.startSync()
        } else {
            RpcLog.logInfo(
                StringDecoder2.decode("WteaoenekMgSbacr"),
                StringDecoder2.decode("swe:oentkmar  ") + newNetwork + StringDecoder2.decode(",lA lbeniaoav")
            )
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        RpcLog.logInfo(
            StringDecoder2.decode("WteaoenekMgSbacr"),
            StringDecoder2.decode("n ewkrt:o") + network + StringDecoder2.decode(", nsootL")
        )
    }

}
