package app.live.gift2

import android.app.Activity
import app.analytics3.PaymentLauncher
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/** Opens the payment screens a paid action leads to when the balance is short (PaymentLauncher's). */
object PayLauncher {
    /** The recharge screen for [scene], with the caller's extra info; [source] is the chat's session id. */
    @JvmStatic
    fun openRecharge(activity: Activity, extraInfo: PayExtraInfo, scene: EventScene, source: String?) {
        PaymentLauncher.launchPayment(activity, extraInfo, scene, source ?: "")
    }

    /**
     * The quick (direct) pay route for [scene]: the recharge screen asked to pay at once. [payType]
     * names the pay route the caller asks for; [source] is the chat's session id.
     */
    @JvmStatic
    fun openQuickPay(activity: Activity, payType: String?, scene: EventScene, source: String?) {
        PaymentLauncher.launchPayment(activity, PayExtraInfo(directPay = true, ext = payType), scene, source ?: "")
    }

    /** The recharge screen shown when the balance is not enough for [scene]; [uid] is the peer. */
    @JvmStatic
    fun openInsufficient(activity: Activity, scene: EventScene, uid: String?) {
        PaymentLauncher.launchPaymentDefault(activity, scene, uid ?: "")
    }
}
