/*
 * Makes the held view clickable again when run, as a delayed task after a preview tap.
 */
package app.ui

import android.view.View

class PreviewResetClickableRunnable(
    val view: View
) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
