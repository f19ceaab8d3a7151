package app.live.ui

import android.view.View

/**
 * Close button of the lucky gift dialog: a tap dismisses the dialog.
 */
class RoomOverlayHost(private val view: View, private val dialog: LuckyGiftDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
