package app.billing4

import app.core.Logger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * The answer to [BillingManager.querySkuDetails]: the products of [type] go to every listener's
 * onList (true for those added under [tag]); a failed query reaches them as a QUERY progress event
 * with the response code.
 */
class SkuDetailsListener(
    private val manager: BillingManager,
    private val type: String?,
    private val tag: String?
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(result: BillingResult, list: List<ProductDetails>) {
        val code = result.responseCode
        Logger.logDebug(BillingManager.TAG, "query " + type + " sku info, code: " + code + " size: " + list.size)
        synchronized(manager.listeners) {
            for (listener in manager.listeners) {
                if (code == BillingClient.BillingResponseCode.OK) {
                    listener.onList(type ?: "", ArrayList(list), tag == listener.message)
                } else {
                    listener.onProgress(Operation.QUERY, code, tag == listener.message)
                }
            }
        }
    }
}
