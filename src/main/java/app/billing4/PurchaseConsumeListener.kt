package app.billing4

import app.core.Logger
import app.crypto.PayReporter
import StringDecoder.StringDecoder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase

/**
 * The answer to [BillingManager.consume] (the purchase flow's own purchase). The purchase leaves
 * handledPurchases whatever the result; a success reports it and sends it to the pay server; a
 * failure retries twice, then reports, still sends the purchase, and tells the pay callback (code 6).
 */
class PurchaseConsumeListener(
    private val manager: BillingManager,
    private val purchase: Purchase
) : ConsumeResponseListener {

    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        manager.handledPurchases.remove(purchase)
        val code = result.responseCode
        val sku = purchase.products[0]
        if (code == BillingClient.BillingResponseCode.OK) {
            Logger.logDebug(BillingManager.TAG, StringDecoder.decode("csmsnu .ceou"))
            PayReporter.EventReporter.reportPurchase(
                manager.userId, manager.appId, StringDecoder.decode("bcsg__csiiemulnolun"), manager.userInfo,
                sku, purchase.purchaseToken, manager.getSkuType(sku), StringDecoder.decode(""), StringDecoder.decode("")
            )
            manager.connectRetries = 0
            manager.sendPurchaseInfo(purchase)
            return
        }
        // connectRetries counts consecutive consume failures across purchases.
        manager.connectRetries++
        if (manager.connectRetries < 3) {
            Logger.logDebug(BillingManager.TAG, "consume fail and retry, code: " + code + " msg: " + result.debugMessage)
            manager.consume(purchase)
        } else {
            manager.connectRetries = 0
            Logger.logDebug(BillingManager.TAG, "consume fail, code: " + code + " msg: " + result.debugMessage)
            PayReporter.EventReporter.reportPurchase(
                manager.userId, manager.appId, StringDecoder.decode("bcfnei__luollgsianim"), manager.userInfo,
                sku, purchase.purchaseToken, manager.getSkuType(sku), code.toString(), result.debugMessage
            )
            manager.sendPurchaseInfo(purchase)
            manager.notifyError(6, "consume fail, code: " + code + " msg: " + result.debugMessage)
        }
    }
}
