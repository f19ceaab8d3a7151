/*
 * On each screen-on broadcast, calls onReset on every registered listener in list order; any other
 * broadcast action, or a null intent, is ignored.
 */
package app.network8

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ScreenOnReceiver : BroadcastReceiver() {

    val listeners = ArrayList<NetworkListener>()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_SCREEN_ON == intent?.action) {
            listeners.forEach {
                it.onReset()
            }
        }
    }
}
