/*
 * Holds process-wide network state that NetworkMonitor and DownloadManager2 write and listeners
 * read, and context must be assigned before isConnected is queried.
 */
package app.download.settings

import android.content.Context
import StringDecoder.StringDecoder

object NetworkState {
    lateinit var context: Context
    var networkType: String = StringDecoder.decode("")
    var wifiConnected: Boolean = false

    @JvmStatic
    val isConnected: Boolean
        get() {
            // Reading isConnected before DownloadManager2's init assigns context throws
            // IllegalStateException.
            if (!::context.isInitialized) {
                throw IllegalStateException(StringDecoder.decode("pa fe h!lt!i eeamsdltitiosc rnl"))
            }
            return networkType != "not_net"
        }

    interface StateListener {
        fun onAvailable()
        fun onLost()
    }

    val listeners = arrayListOf<StateListener>()

    fun notifyListeners() {
        listeners?.forEach { it?.onAvailable() }
    }
}
