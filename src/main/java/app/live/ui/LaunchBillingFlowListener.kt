package app.live.ui

import android.app.Activity
import app.billing4.BillingManager
import app.core.Logger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * The answer to [BillingManager.queryProductDetailsForActivity]: the order's product is bought
 * through the store's purchase screen over [activity] (the order id goes along as the profile id,
 * the user as the account id; a subscription takes its first offer). No product, a failed query or
 * a refused launch goes to the pay callback as an error with the response code.
 */
class LaunchBillingFlowListener(
    private val manager: BillingManager,
    private val activity: Activity
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(result: BillingResult, list: List<ProductDetails>) {
        val details = list.firstOrNull()
        if (result.responseCode != BillingClient.BillingResponseCode.OK || details == null) {
            Logger.logError(BillingManager.TAG, "query product fail, code: " + result.responseCode + " msg: " + result.debugMessage)
            manager.notifyError(result.responseCode, result.debugMessage)
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        details.subscriptionOfferDetails?.firstOrNull()?.let { productParams.setOfferToken(it.offerToken) }
        val builder = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build()))
        manager.userId?.let { builder.setObfuscatedAccountId(it) }
        manager.userInfo?.orderId?.let { builder.setObfuscatedProfileId(it) }
        val client = manager.billingClient ?: return
        val launch = client.launchBillingFlow(activity, builder.build())
        if (launch.responseCode != BillingClient.BillingResponseCode.OK) {
            manager.notifyError(launch.responseCode, launch.debugMessage)
        }
    }
}
