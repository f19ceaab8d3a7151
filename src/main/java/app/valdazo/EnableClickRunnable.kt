/*
 * Makes the view clickable again when posted, ending a temporary disable.
 */
package app.valdazo

import android.view.View

class EnableClickRunnable(private val view: View) : Runnable {

    override fun run() {
        view.isClickable = true
    }
}
