package app.ui

import android.view.View
import app.ui14.WindowInsetsUtils

/**
 * Window-inset padding for the call screens' overlays, under the name the call base uses.
 */
object InsetsHelper {

    /** Pads [view] by the system insets it should handle (top bars, bottom bars, keyboard). */
    @JvmStatic
    fun setInsetsListener(view: View, handleTop: Boolean, handleBottom: Boolean, handleIme: Boolean) {
        WindowInsetsUtils.applyPadding(view, handleTop, handleBottom, handleIme)
    }
}
