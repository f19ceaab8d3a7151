/*
 * Runnable that makes the given view clickable again when run.
 */
package app.pay

import android.view.View

class PayClickRestore(private val clickedView: View) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
