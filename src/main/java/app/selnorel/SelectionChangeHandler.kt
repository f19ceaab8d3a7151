/*
 * Handles a click on a mic row by flipping its selection, clearing the recent gift and redrawing
 * the whole list.
 */
package app.selnorel

import android.view.View

/**
 * 点击后切换礼物选择状态
 */
class SelectionChangeHandler(
    val holder: GiftMicViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        val oldHolder = holder
        // The new state is the inverse of the clicked view's isSelected, not of any value stored
        // in the model.
        oldHolder.giftViewModel.updateSelected(!view.isSelected)

        val micSelection = oldHolder.micSelection
        if (micSelection.recentGift != null) {
            micSelection.recentGift = null
        }
        // notifyDataSetChanged rebinds every row, so other rows also show the change.
        oldHolder.adapter.notifyDataSetChanged()
    }
}
