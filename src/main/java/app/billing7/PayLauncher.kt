package app.billing7

import app.dispatch2.ActivityHost
import com.base.paysdk.pay.model.PayOrder

/**
 * The pay SDK's start: takes the order [PayManager] has built on the screen the user is on and runs
 * the payment (the SDK asks its server for the order's pay configuration, then hands the order to
 * the chosen channel). PayManager looks it up in ServiceLocator; nothing registers one yet, so the
 * lookup throws until the application registers the SDK's launcher.
 */
interface PayLauncher {
    fun pay(activity: ActivityHost, order: PayOrder)
}
