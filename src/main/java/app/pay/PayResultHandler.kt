/*
 * Handles an order result pair of code and message. It closes the loading dialog first. Codes 4011
 * or 4012 post PayExitEvent and finish the activity, while any other code only toasts a non-empty
 * message.
 */
package app.pay

import app.account.phonebind.CoinPayActivity
import app.core4.ToastHelper
import app.event2.EventBus
import app.payment.ui.PayExitEvent

internal class PayResultHandler(private val self: CoinPayActivity) : (Pair<Int, String?>) -> Unit {

    override fun invoke(result: Pair<Int, String?>) {
        val activity = self

        activity.loadingDialog!!.dismiss()
        val (code, msg) = result
        if (code == 4011 || code == 4012) {
            EventBus.post(PayExitEvent())
            activity.finish()
        } else if (!msg.isNullOrEmpty()) {
            ToastHelper.showMessage(msg)
        }
    }
}
