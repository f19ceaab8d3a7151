/*
 * Makes the held view clickable again when run, and is posted with a delay after an avatar tap.
 */
package app.ui

import android.view.View

class ResetClickableRunnable(
    val view: View
) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
