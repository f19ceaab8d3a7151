package app.billing4

import app.core.Logger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The store's answer to a purchase flow the manager launched: each purchased item is acknowledged
 * or consumed as the order sync does it (both send it to the pay server afterwards);
 * pending purchases wait for the next order sync. Any other answer (the user cancelled, the store
 * is unavailable, ...) goes to the pay callback as an error with the response code.
 */
class PurchaseUpdateHandler(private val manager: BillingManager) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val code = result.responseCode
        Logger.logDebug(BillingManager.TAG, "purchases updated, code: " + code + " msg: " + result.debugMessage)
        if (code != BillingClient.BillingResponseCode.OK || purchases == null) {
            manager.notifyError(code, result.debugMessage)
            return
        }
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                continue
            }
            // The same rule as the order sync (autoHandlePurchaseList): an unacknowledged purchase
            // of listed products only is acknowledged, every other one consumed.
            val listed = purchase.products.all { manager.consumableSkus.contains(it) }
            if (listed && !purchase.isAcknowledged) {
                manager.acknowledge(purchase)
            } else {
                manager.consume(purchase)
            }
        }
    }
}
