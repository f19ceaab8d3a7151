/*
 * Makes the view tappable again once GiftButtonClickListener's delay ends.
 */
package app.live.gift2

import android.view.View

class ReEnableClickRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
