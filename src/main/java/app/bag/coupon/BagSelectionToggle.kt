/*
 * Makes the tapped bag item the only selected one. Each entry's isSelect is set to whether its
 * index equals the position, and the match becomes the view model's selected item. A match still
 * flagged newRes has the flag cleared and a status request started for its uniqId.
 */
package app.bag.coupon

import android.view.View
import androidx.lifecycle.viewModelScope
import app.lifecycle6.ViewModelBase
import app.request.RequestFactory
import live.service.ServiceHub

class BagSelectionToggle(
    private val fragment: BagItemFragment
) : (View, Int) -> Unit {

    override fun invoke(v: View, position: Int) {
        val self = fragment
        val vm = self.viewModel
        // Tapping the item that is already selected does nothing, so no request is sent and
        // nothing is re-published.
        if (vm.selectedIndex == position) {
            return
        }

        val bagItems = vm.bagItems
        val state = bagItems.current() ?: return
        state.withIndex().forEach { (index, bagItem) ->
            val shouldSelect = index == position

            if (bagItem.isSelect != shouldSelect) {
                bagItem.isSelect = shouldSelect
            }

            if (!shouldSelect) {
                return@forEach
            }

            vm.selectedIndex = position
            vm.selectedItem.update(bagItem)

            if (!bagItem.newRes) {
                return@forEach
            }

            bagItem.newRes = false

            val uniqId = bagItem.uniqId
            if (uniqId.isNullOrBlank()) {
                return@forEach
            }
            val flow = RequestFactory.create(ServiceHub.observeStatus(uniqId))
            ViewModelBase.startLoad(flow, vm.viewModelScope)
        }

        // The same list object is re-published so observers redraw; with selectedIndex 1 and a tap
        // on 3, items 1 and 3 both change.
        bagItems.update(state)
    }
}
