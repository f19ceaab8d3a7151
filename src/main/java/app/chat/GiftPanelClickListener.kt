package app.chat

import android.view.View
import app.chat.input.AudioCallPanel

/** The chat page's gift entry: opens the input panel's gift panel (as the summon entry does). */
class GiftPanelClickListener(private val fragment: ChatFragment3) : (View) -> Unit {
    override fun invoke(view: View) {
        (fragment.panelController as? AudioCallPanel)?.showGiftPanel(false, fragment.getInputPanelLayout())
    }
}
