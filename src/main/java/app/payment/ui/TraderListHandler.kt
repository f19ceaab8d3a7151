/*
 * Handles the result of a trader load for a PaymentDialog. On success it appends the returned
 * traders to the dialog's adapter and posts an impression event, plus a deferred one when any
 * trader has showIm set. It then sets the empty-view message and shows or hides the coins
 * container based on the adapter's list.
 */
package app.payment.ui

import StringDecoder.StringDecoder as StringDecoder2
import app.message2.AnalyticsTracker
import app.util.setVisibleOrGone
import app.util7.UiHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.TraderModel

class TraderListHandler(private val controller: PaymentDialog) : Function2<Boolean, TraderModel?, Unit> {
    override fun invoke(success: Boolean, traderModel: TraderModel?) {
        var hasTraders = false
        if (success && traderModel != null) {
            controller.traderAdapter?.let { adapter ->
                adapter.traders.addAll(traderModel.list)
                adapter.notifyDataSetChanged()
            }
            // This checks the adapter's whole list, not just this batch, so traders added by
            // earlier loads keep hasTraders true even when this batch is empty.
            hasTraders = !controller.traderAdapter?.traders.isNullOrEmpty()
            if (hasTraders) {
                AnalyticsTracker.post(StringDecoder2.decode("shwo"))
                controller.traderAdapter?.let { adapter ->
                    if (adapter.traders.any { ti -> ti.showIm }) {
                        AnalyticsTracker.postDeferred(StringDecoder2.decode("shwo"))
                    }
                }
            }
        }
        
        // The failure message takes priority; on success with traders present, the text keeps its
        // previous value.
        if (!success) {
            controller.emptyView.text = UiHelper.getString(R.string.j7v)
        } else if (controller.traderAdapter?.traders.isNullOrEmpty()) {
            controller.emptyView.text = UiHelper.getString(R.string.j6n)
        }
        
        // The container is shown only when the list is null or empty, and a null adapter counts as
        // empty.
        controller.coinsContainer.setVisibleOrGone(controller.traderAdapter?.traders.isNullOrEmpty())
    }
}
