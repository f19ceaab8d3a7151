package app.billing4

import app.core.Logger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * The answer to [BillingManager.queryPurchases]: the owned purchases of [type] are acknowledged or
 * consumed by autoHandlePurchaseList under [tag]; a failed query reaches the listeners as a SYNC
 * progress event with the response code.
 */
class PurchaseQueryListener(
    private val manager: BillingManager,
    private val tag: String,
    private val type: String?
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(result: BillingResult, list: List<Purchase>) {
        val code = result.responseCode
        Logger.logDebug(BillingManager.TAG, "query purchases " + type + ", code: " + code + " size: " + list.size)
        if (code == BillingClient.BillingResponseCode.OK) {
            manager.autoHandlePurchaseList(tag, list)
            return
        }
        synchronized(manager.listeners) {
            for (listener in manager.listeners) {
                listener.onProgress(Operation.SYNC, code, tag == listener.message)
            }
        }
    }
}
