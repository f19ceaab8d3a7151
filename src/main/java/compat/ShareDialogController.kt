package compat

import android.view.Window
import insets.InsetsController

/**
 * The live chat dialog's window styling under the name it calls.
 */
object ShareDialogController {
    /** Light status bar (dark icons) when [light], else the dark style; through the window's bar-appearance controller. */
    @JvmStatic
    fun setStatusBarStyle(window: Window, light: Boolean) {
        InsetsController(window, window.decorView).impl.setLightStatusBars(light)
    }
}
