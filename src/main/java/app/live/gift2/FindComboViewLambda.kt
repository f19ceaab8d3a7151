/*
 * Looks up the ComboView in the controller's activity and, when it exists, sets its long-press
 * delay and repeat interval from two longs read from the store that AppKit.store opens, falling
 * back to 500 and 300 when a key is absent.
 */
package app.live.gift2

import StringDecoder.StringDecoder as AppKit
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.widget.ComboView
import StringDecoder.StringDecoder

class FindComboViewLambda(
    private val controller: LiveGiftController,
) :
    (() -> ComboView?) {

    override fun invoke(): ComboView? {
        // If the layout has no view with this id, nothing is configured and null is returned;
        // apply hands the same view back after both setters run.
        return controller.activity.findViewById<ComboView>(R.id.dij)?.apply {
            setLongPressDelay(
                AppKit.store(
                    StringDecoder.decode("baes"),
                    StringDecoder.decode("lbgovooeificc__nm")
                ).getLong(StringDecoder.decode("lso__aderslgnepy"), 500L)
            )
            setLongPressInterval(
                AppKit.store(
                    StringDecoder.decode("baes"),
                    StringDecoder.decode("lbgovooeificc__nm")
                ).getLong(StringDecoder.decode("lsvrreli_oetag_snnp"), 300L)
            )
        }
    }
}
