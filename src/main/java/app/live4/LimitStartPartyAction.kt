/*
 * When invoked, opens the default payment flow for the held activity under the LimitStartParty
 * event scene, with no extra argument.
 */
package app.live4

import androidx.fragment.app.FragmentActivity
import app.analytics3.PaymentLauncher
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

internal class LimitStartPartyAction(
    private val activity: FragmentActivity
) : Function0<Unit> {
    override operator fun invoke() {
        PaymentLauncher.launchPaymentDefault(activity, EventScene.LimitStartParty, null)
    }
}
