/*
 * Handles a click by submitting the BagItemFragment's bag type and selected item id. Callbacks
 * with no owner update wearing state through WearingStateUpdater and pass errors to
 * BagRemovalLogger. The request is then loaded in the view model's scope, callbacks bound to the
 * fragment are added, and a dialog is shown for the request.
 */
package app.bag.coupon

import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialog.internal.DialogPresenter
import app.request.RequestFactory
import app.viewmodel.BagRemovalLogger
import app.viewmodel.WearingStateUpdater
import live.service.ServiceHub
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder

class SubmitBagClick(
    private val fragment: BagItemFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        val self = fragment
        // Nothing is sent when the fragment has no activity.
        val ctx = self.activity ?: return

        val vm = self.viewModel
        val bagType = self.bagType ?: StringDecoder.decode("")
        val bagId = vm.selectedItem.current()?.itemId ?: StringDecoder.decode("")

        val layer = RequestFactory.create(ServiceHub.bagService().submitBagItem(bagType, bagId, null))

        layer.dataCallbacks.observe(null, WearingStateUpdater(vm))
        layer.errorCallbacks.observe(null, BagRemovalLogger)
        layer.loadOn(vm.viewModelScope, CoroutineStart.DEFAULT)

        // These observers take the fragment as owner and are added after loadOn.
        layer.dataCallbacks.observe(self, DisableOnFailure(self))
        layer.errorCallbacks.observe(self, OnCode4001Handler(self))

        DialogPresenter.showDialogForActivity(layer, ctx)
    }
}
