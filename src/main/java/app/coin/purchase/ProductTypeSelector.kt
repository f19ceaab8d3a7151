/*
 * Maps a Product to its productType, so it can be passed wherever a (Product) -> Any? is expected.
 */
package app.coin.purchase

import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product

object ProductTypeSelector : Function1<Product, Any?> {
    override fun invoke(product: Product): Any? {
        return product.productType
    }
}
