/*
 * Makes a view clickable again, once posted after a tap.
 */
package app.live.room2

import android.view.View

internal class ReenableClickRunnable(private val target: View) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
