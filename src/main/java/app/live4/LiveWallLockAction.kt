/*
 * Opens the default payment flow for the LiveWallLock scene, and does nothing while the host
 * fragment has no context.
 */
package app.live4

import app.analytics3.PaymentLauncher
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

internal class LiveWallLockAction(private val host: LiveWallFragment) : () -> Unit {
    override fun invoke() {
        (host.context)?.let { PaymentLauncher.launchPaymentDefault(it, EventScene.LiveWallLock, null) }
    }
}
