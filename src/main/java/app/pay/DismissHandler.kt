/*
 * Click callback bound to one CoinPayActivity: it switches the pay tab with false, then reports a
 * popup click to AnalyticsTracker.
 */
package app.pay

import StringDecoder.StringDecoder as StringDecoder2
import app.account.phonebind.CoinPayActivity
import app.message2.AnalyticsTracker
import android.view.View

internal class DismissHandler(private val self: CoinPayActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = self

        activity.switchPayTab(false)
        AnalyticsTracker.trackPopupClicked(StringDecoder2.decode("ccikl"), StringDecoder2.decode("reeelsrl"))
    }
}
