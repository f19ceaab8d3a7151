package app.chat

import android.view.View

/**
 * The gift panel's send text: a tap sends the selected gift, in the picked amount, through the panel's
 * send controller (GiftSendPresenter.sendGift). The amount goes in the count slot; no preview url, no
 * combo text and send type 0 (the tree gives no values for these from the panel). No selected gift or
 * no controller sends nothing.
 */
class SendClickHandler(private val fragment: GiftPanelFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val gift = fragment.giftAdapter.getItem(fragment.selectedGiftIndex) ?: return
        fragment.floatingGiftController?.sendGift(gift, null, null, fragment.selectedAmount, 0)
    }
}
