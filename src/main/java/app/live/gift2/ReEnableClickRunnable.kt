package app.live.gift2

import android.view.View

class ReEnableClickRunnable(private val view: View) : Runnable {
    override fun run() {
        // Ends the 600 ms click lockout started by GiftButtonClickListener.
        view.isClickable = true
    }
}
