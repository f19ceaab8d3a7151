/*
 * Click action that first dispatches an analytics event, built by EventBuilder with one parameter
 * and sent with false and 3. It then opens the default payment flow for the LiveWallFunLock scene
 * using the host fragment's context. Without a context, only the event is sent.
 */
package app.live4

import log.api.Analytics
import app.analytics3.PaymentLauncher
import app.analytics4.EventBuilder
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

internal class LiveWallFunLockAction(private val host: LiveWallFragment) : () -> Unit {
    override fun invoke() {
        Analytics.EventDispatcher.dispatch(
            EventBuilder(StringDecoder.decode("uvpllakcn__eyoi"))
                .apply { putParam(StringDecoder.decode("tyep"), StringDecoder.decode("ccikl")) },
            false,
            3
        )
        (host.context)?.let { PaymentLauncher.launchPaymentDefault(it, EventScene.LiveWallFunLock, null) }
    }
}
