/*
 * Handles a click on the unlock control: it logs an analytics event tagged with the container's
 * session id, dismisses the owner panel, then opens a payment screen. Which payment screen opens
 * follows the same feature flag that GemsHintObserver checks.
 */
package app.chat.input

import android.view.View
import app.analytics3.PaymentLauncher
import app.analytics4.EventBuilder
import app.core4.UserConfigProvider
import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import log.api.Analytics

internal class UnlockClickHandler(private val owner: InputPanel) : (View) -> Unit {
    override fun invoke(view: View) {
        val event = EventBuilder(StringDecoder.decode("clh__ccpeyitalrk"))
        event.putParam(StringDecoder.decode("tiudrtea_g"), owner.container.sessionId)
        Analytics.log(event)
        // Dismissal comes before either payment launch, so the panel is closed whichever branch
        // runs.
        owner.onDismiss()
        if (UserConfigProvider.isFeatureEnabled()) {
            AnalyticsTracker.sendEvent(StringDecoder.decode("ccikl"))
            PaymentLauncher.launchPaymentDefault(owner.container.activity, EventScene.ChatFunLock, null)
        } else {
            PaymentLauncher.openVipOrPay(
                owner.container.activity,
                StringDecoder.decode("4"),
                EventScene.ChatSecGems,
                owner.container.sessionId
            )
        }
    }
}
