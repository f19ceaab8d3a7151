/*
 * Click handler that opens the default payment flow under the task recharge guide scene when the
 * dialog still has an activity, then records a tracking event in either case.
 */
package app.notify5

import android.view.View
import app.analytics3.PaymentLauncher
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/** 充值按钮点击 - 跳转充值页 */
class RechargeClickListener(private val owner: PaymentResultDialog) : Function1<View, Unit> {
    override fun invoke(v: View) {
        owner.activity?.let {
            PaymentLauncher.launchPaymentDefault(
                it,
                EventScene.TaskRechargeGuide,
                null
            )
        }
        PaymentResultDialog.trackEvent(StringDecoder2.decode("tae_prhegcar"))
    }
}
