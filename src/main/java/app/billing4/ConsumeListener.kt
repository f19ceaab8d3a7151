package app.billing4

import app.core.Logger
import app.crypto.PayReporter
import StringDecoder.StringDecoder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase

/**
 * The answer to [BillingManager.consumePurchase] (a purchase found by an order sync under [tag]):
 * a success reports it and sends it to the pay server; a failure reports it and reaches the
 * listeners as a CONSUME progress event with the response code. The purchase stays in
 * handledPurchases either way, so the sync consumes it at most once.
 */
class ConsumeListener(
    private val manager: BillingManager,
    private val purchase: Purchase,
    private val tag: String
) : ConsumeResponseListener {

    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        val code = result.responseCode
        val sku = purchase.products[0]
        if (code == BillingClient.BillingResponseCode.OK) {
            Logger.logDebug(BillingManager.TAG, StringDecoder.decode("csmsnu .ceou"))
            PayReporter.EventReporter.reportPurchase(
                manager.userId, manager.appId, StringDecoder.decode("bcsg__csiiemulnolun"), null,
                sku, purchase.purchaseToken, manager.getSkuType(sku), StringDecoder.decode(""), StringDecoder.decode("")
            )
            manager.sendPurchaseInfo(purchase)
            return
        }
        Logger.logDebug(BillingManager.TAG, "consume fail, code: " + code + " msg: " + result.debugMessage)
        PayReporter.EventReporter.reportPurchase(
            manager.userId, manager.appId, StringDecoder.decode("bcfnei__luollgsianim"), null,
            sku, purchase.purchaseToken, manager.getSkuType(sku), code.toString(), result.debugMessage
        )
        synchronized(manager.listeners) {
            for (listener in manager.listeners) {
                listener.onProgress(Operation.CONSUME, code, tag == listener.message)
            }
        }
    }
}
