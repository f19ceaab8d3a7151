/*
 * Handles a trader-list response for the pay screen. On success it appends traders to the extra
 * adapter and shows the discount on the second tab if the first tab line is visible. It also fires
 * analytics when the agreement text is visible. Afterwards it picks the empty-state text and
 * toggles the back-button layout based on whether the adapter's list is empty.
 */
package app.pay

import app.account.phonebind.CoinPayActivity
import android.view.View
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.TraderModel
import app.message2.AnalyticsTracker
import app.ui12.FeatureFlags
import StringDecoder.StringDecoder as StringDecoder2
import app.core4.AppResources

class TraderListHandler(private val host: CoinPayActivity) : (Boolean, TraderModel?) -> Unit {

    override fun invoke(success: Boolean, data: TraderModel?) {
        if (success && data != null) {
            host.extraAdapter?.also { adapter ->
                adapter.traders.addAll(data.list)
                adapter.notifyDataSetChanged()
            }
            if (data.discount.isNotEmpty()) {
                if (host.tabOneLine.visibility == View.VISIBLE) {
                    host.tabTwoText.visibility = View.VISIBLE
                    host.tabTwoText.text = data.discount
                }
            }
            host.extraAdapter?.traders?.also { traders ->
                if (!traders.isNullOrEmpty() && host.agreementText.visibility == View.VISIBLE) {
                    AnalyticsTracker.RequestSender.sendTripleWithOptions(StringDecoder2.decode("shwo"))
                    traders.also { sharedFlow ->
                        if (!sharedFlow.isNullOrEmpty()) {
                            // The second event is sent at most once per call, on the first trader
                            // with showIm set.
                            for (i in sharedFlow) {
                                if (i.showIm) {
                                    AnalyticsTracker.RequestSender.sendDefault(StringDecoder2.decode("shwo"))
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }

        // Failure gets one message. Success that leaves the list empty, or finds no adapter, gets
        // the other. Otherwise the text stays unchanged.
        if (!success) host.emptyText.text = AppResources.getString5(R.string.j7v)
        else if (host.extraAdapter?.traders.isNullOrEmpty()) {
            host.emptyText.text = AppResources.getString5(R.string.j6n)
        }

        // Passes true when the adapter or its list is missing or empty.
        FeatureFlags.ViewAndNetUtil.setVisibleOrGone(
            host.backButtonLayout,
            host.extraAdapter?.traders.isNullOrEmpty()
        )
    }
}
