/*
 * Opens a TipPopup under the fragment's action image, shows the current enabled state, and runs
 * AfterCallAction when the popup is dismissed.
 */
package app.ui.listener

import android.view.View
import app.tip.TipPopup
import app.ui.tabs.TabsFragment
import app.ui12.ActivityHelper

/** Click handler that shows the switch popup below the action image. */
internal class ShowDropdownAction(
    private val viewModel: TabsFragment,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        // Nothing is shown when ActivityHelper.shouldSkip reports true for this fragment.
        if (ActivityHelper.shouldSkip(viewModel)) return
        val popup = TipPopup(viewModel)
        popup.dismissCallback = AfterCallAction(viewModel)
        popup.updateIcon(viewModel.tiktokViewModel.value.enabled)
        popup.showAsDropDown(viewModel.actionImage, 0, 0)
    }
}
