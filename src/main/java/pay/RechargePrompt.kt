package pay

import android.app.Activity
import app.analytics3.PaymentLauncher
import app.core4.ActivityTracker
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/** The recharge prompt a refused call start shows (PaymentLauncher's payment page). */
object RechargePrompt {

    /** Opens the payment page for this scene and source; false when the activity is already gone. */
    @JvmStatic
    fun show(activity: Activity, scene: EventScene, source: String, extraInfo: PayExtraInfo): Boolean {
        if (ActivityTracker.isActivityGone(activity)) return false
        PaymentLauncher.launchPayment(activity, extraInfo, scene, source)
        return true
    }
}
