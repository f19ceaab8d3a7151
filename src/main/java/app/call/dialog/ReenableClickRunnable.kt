/*
 * Makes its view clickable again; DelayedEnableClickListener posts it 600 ms after disabling the
 * button.
 */
package app.call.dialog

import android.view.View

class ReenableClickRunnable(val target: View) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
