/*
 * A no-argument callback that dismisses its dialog, allowing state loss, when invoked.
 */
package app.coin.purchase

class DismissLambda(private val dialog: CoinPurchaseDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
