package app.billing4

import app.core.Logger
import app.crypto.PayReporter
import StringDecoder.StringDecoder
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * The answer to [BillingManager.doAcknowledge] (a purchase found by an order sync under [tag]): a
 * success reports it and sends it to the pay server; a failure reports it and reaches the
 * listeners as an ACKNOWLEDGE progress event with the response code.
 */
class CacheManager(
    private val manager: BillingManager,
    private val purchase: Purchase,
    private val tag: String
) : AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        val code = result.responseCode
        val sku = purchase.products[0]
        if (code == BillingClient.BillingResponseCode.OK) {
            PayReporter.EventReporter.reportPurchase(
                manager.userId, manager.appId, StringDecoder.decode("badlns_eg_kieoniclcuwlg"), null,
                sku, purchase.purchaseToken, manager.getSkuType(sku), StringDecoder.decode(""), StringDecoder.decode("")
            )
            manager.sendPurchaseInfo(purchase)
            return
        }
        Logger.logError(BillingManager.TAG, "acknowledging fail, code: " + code + " msg: " + result.debugMessage)
        PayReporter.EventReporter.reportPurchase(
            manager.userId, manager.appId, StringDecoder.decode("badik_nellieclfwogi_ganl"), null,
            sku, purchase.purchaseToken, manager.getSkuType(sku), code.toString(), result.debugMessage
        )
        synchronized(manager.listeners) {
            for (listener in manager.listeners) {
                listener.onProgress(Operation.ACKNOWLEDGE, code, tag == listener.message)
            }
        }
    }
}
