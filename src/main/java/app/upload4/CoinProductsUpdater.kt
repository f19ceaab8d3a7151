/*
 * Reconciles a list of store products with the coin products held in coinData, then hands the
 * result to the main thread. When more than one pay method exists, the coin list is kept and each
 * product is marked unusable if the store list lacks its productId. Otherwise the store list
 * replaces the coin products. Every path ends by queuing a CoinProductsPoster.
 */
package app.upload4

import android.os.Handler
import android.os.Looper
import app.core4.Logger as LogModule
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import StringDecoder.StringDecoder
import app.upload4.PurchaseViewModel as CoinViewModel

class CoinProductsUpdater(private val target: CoinViewModel, private val coinData: CoinProductsData, private val fromCache: Boolean) : (List<Product>) -> Unit {
    override fun invoke(products: List<Product>) {
        Analytics.log(StringBuilder().append(StringDecoder.decode("g  qc=uec syuziprseess")).append(products.size).append(StringDecoder.decode(",cache=")), fromCache, StringDecoder.decode("PoeVyiMlewad"))
        val methods = coinData.payTypeDetail?.payMethods
        // A null payTypeDetail or a single pay method takes the replace branch below.
        if (methods != null && methods.size > 1) {
            if (products.isEmpty()) {
                coinData.coinProducts.forEach { it.gpUnUsable = true }
            } else {
                // Example: store ids [a, b] against coin products a and c leaves a usable and
                // marks c unusable.
                products.map { it.productId }.let { ids ->
                    coinData.coinProducts.forEach { it.gpUnUsable = !ids.contains(it.productId) }
                    LogModule.Logger.log(StringDecoder.decode("PoeVyiMlewad"), StringDecoder.decode("common:") + ids.size)
                }
            }
        } else {
            coinData.coinProducts.forEach { it.gpUnUsable = false }
            coinData.coinProducts = products
        }
        System.currentTimeMillis()
        // postAtFrontOfQueue runs the poster ahead of main-thread messages already waiting.
        Handler(Looper.getMainLooper()).postAtFrontOfQueue(CoinProductsPoster(target, coinData, fromCache))
    }
}
