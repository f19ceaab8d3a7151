/*
 * Callback that reruns order placement through the activity's createOrder2, without the click
 * guard.
 */
package app.pay

import app.account.phonebind.CoinPayActivity

internal class RetryHandler(private val self: CoinPayActivity) : () -> Unit {

    override fun invoke() {
        val activity = self

        activity.createOrder2()
    }
}
