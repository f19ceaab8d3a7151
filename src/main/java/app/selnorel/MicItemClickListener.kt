/*
 * Handles taps on recipient rows. It toggles the tapped row's selection, recomputes the model's
 * all-selected flag, clears micSelection's recentGift and redraws only that row.
 */
package app.selnorel

import android.view.View

class MicItemClickListener(val holder: GiftMicViewHolder) : Function2<View, Int, Unit> {
    override fun invoke(view: View, position: Int) {
        // A lone row that is selected cannot be toggled off.
        if (holder.giftViewModel.isSingle.value == true && holder.giftViewModel.selected.value == true) {
            return
        }
        val data = holder.giftViewModel.micUsers.value
        if (null == data || null == data.getOrNull(position)) {
            return
        }
        holder.giftViewModel.also { vm ->
            val users = vm.micUsers.value
            val isSelected = vm.selected
            users?.forEachIndexed { index, user ->
                if (position == index) {
                    // Example: three rows are all selected and the flag is on; tapping row 1
                    // clears the flag and unselects that row.
                    if (isSelected.value == true) {
                        isSelected.p3(false)
                    }
                    user.isSelect = !user.isSelect
                }
            }
            // The flag is set only while no item is left unselected
            if (users?.firstOrNull { !it.isSelect } != null) {
                isSelected.p3(false)
            } else {
                isSelected.p3(true)
            }
            holder.micSelection.also {
                if (it.recentGift != null) {
                    it.recentGift = null
                }
            }
            // actionView follows the flag through its observer.
            holder.adapter.notifyItemChanged(position)
        }
    }
}
