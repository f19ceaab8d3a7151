package app.billing4

import app.core.Logger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener

/**
 * The answer to [BillingManager.queryPurchaseHistoryAsync]: the history is only logged (the owned
 * purchases are handled by the purchase query); a failed query reaches the listeners as a HISTORY
 * progress event with the response code.
 */
class PurchaseHistoryListener(
    private val manager: BillingManager,
    private val tag: String,
    private val type: String
) : PurchaseHistoryResponseListener {

    override fun onPurchaseHistoryResponse(result: BillingResult, list: List<PurchaseHistoryRecord>?) {
        val code = result.responseCode
        Logger.logDebug(BillingManager.TAG, "query history purchase " + type + ", code: " + code + " size: " + (list?.size ?: 0))
        if (code == BillingClient.BillingResponseCode.OK) {
            return
        }
        synchronized(manager.listeners) {
            for (listener in manager.listeners) {
                listener.onProgress(Operation.HISTORY, code, tag == listener.message)
            }
        }
    }
}
