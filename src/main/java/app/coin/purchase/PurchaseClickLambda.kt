/*
 * Handles a product tap: it reports the click, then either starts a purchase on the dialog's
 * lifecycle scope or, when the product has no ID, sends a failure report.
 */
package app.coin.purchase

import androidx.lifecycle.coroutineScope
import app.billing.BillingHelper
import StringDecoder.StringDecoder
import app.live.room2.PipLiveController
import log.api.EventDispatcher
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import kotlinx.coroutines.launch

class PurchaseClickLambda(private val receiver: CoinPurchaseDialog) : (Product) -> Unit {
    override fun invoke(product: Product) {
        // Returns quietly, without even the click report, until products data and its first
        // element are present. That first element is later passed to startPurchase.
        val data = receiver.getViewModel().productsData.value ?: return
        val productData = data.first ?: return
        val productId = product.productId
        // Only the literal productType type_vip selects the first decoded type. Any other value,
        // including null, selects the same decoded type that the dialog's own reports use.
        val event = if (product.productType == "type_vip") {
            StringDecoder.decode("tyeivpp_")
        } else {
            StringDecoder.decode("tnyeocpi_")
        }
        val what = receiver.scene.name
        val next = receiver.sessionId
        val page = StringDecoder.decode("r_ppchghopersua_e")
        val itemId = productId ?: StringDecoder.decode("")
        val channel = PipLiveController.status.toString()
        EventDispatcher.dispatch(
            category = StringDecoder.decode("podwyiwan_"),
            action = StringDecoder.decode("poa_wccdnwi_ylik"),
            scene = what,
            productId = itemId,
            productType = event,
            sessionId = next,
            page = page,
            channel = channel
        )

        // A null or empty ID cannot start a purchase, so it goes to the failure report instead.
        if (!productId.isNullOrEmpty()) {
            // requireContext throws if the dialog is no longer attached, which stops the purchase
            // before billing is touched.
            receiver.requireContext()
            BillingHelper.ensureConnected()
            // lifecycle.coroutineScope cancels this purchase coroutine when the dialog's lifecycle
            // is destroyed.
            receiver.lifecycle.coroutineScope.launch {
                receiver.startPurchase(productId, productData, event)
            }
        } else {
            val sceneName = receiver.scene.name
            val sessionId = receiver.sessionId
            val failPage = StringDecoder.decode("r_ppchghopersua_e")
            EventDispatcher.dispatch(
                category = StringDecoder.decode("podwyiwan_"),
                action = StringDecoder.decode("po__lr_ocykdwrranciiew"),
                scene = sceneName,
                extra = StringDecoder.decode("eolrluoncp_d_rrtru"),
                productType = event,
                sessionId = sessionId,
                page = failPage
            )
        }
    }
}
