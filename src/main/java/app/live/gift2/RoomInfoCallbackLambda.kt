/*
 * Reacts to a search success event by ignoring the emitted value and having the panel reload its
 * util list into utilAdapter and countView.
 */
package app.live.gift2

import android.widget.TextView
import app.adapter.StringSplitter as UtilAdapter

class RoomInfoCallbackLambda(
    private val panel: LiveUtilPanel,
    private val utilAdapter: UtilAdapter,
    private val countView: TextView,
) :
    ((Any?) -> Unit) {

    override fun invoke(it: Any?) {
        panel.loadUtilList(utilAdapter, countView)
    }
}
