package app.billing4

import app.core.Logger
import app.crypto.PayReporter
import StringDecoder.StringDecoder
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * The answer to [BillingManager.acknowledge] (the purchase flow's own purchase): a success reports
 * it and sends the purchase to the pay server; a failure retries twice, then reports and tells the
 * pay callback (code 6). [kind] is the caller's variant number (only 0 is used).
 */
class PurchaseAcknowledgeListener(
    private val kind: Int,
    private val manager: BillingManager,
    private val purchase: Purchase
) : AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        val code = result.responseCode
        val sku = purchase.products[0]
        if (code == BillingClient.BillingResponseCode.OK) {
            PayReporter.EventReporter.reportPurchase(
                manager.userId, manager.appId, StringDecoder.decode("badlns_eg_kieoniclcuwlg"), manager.userInfo,
                sku, purchase.purchaseToken, manager.getSkuType(sku), StringDecoder.decode(""), StringDecoder.decode("")
            )
            // A success resets the shared counter, so the next purchase gets all its attempts.
            manager.syncVersion = 0
            manager.sendPurchaseInfo(purchase)
            return
        }
        // syncVersion counts consecutive failures for the whole manager: two retries, then report.
        manager.syncVersion++
        if (manager.syncVersion < 3) {
            Logger.logError(BillingManager.TAG, "acknowledging fail and retry, code: " + code + " msg: " + result.debugMessage)
            manager.acknowledge(purchase)
        } else {
            manager.syncVersion = 0
            Logger.logError(BillingManager.TAG, "acknowledging fail, code: " + code + " msg: " + result.debugMessage)
            PayReporter.EventReporter.reportPurchase(
                manager.userId, manager.appId, StringDecoder.decode("badik_nellieclfwogi_ganl"), manager.userInfo,
                sku, purchase.purchaseToken, manager.getSkuType(sku), code.toString(), result.debugMessage
            )
            manager.notifyError(6, "acknowledging fail, code: " + code + " msg: " + result.debugMessage)
        }
    }
}
