/*
 * Function object that maps a Product to its productType wherever a function is expected.
 */
package app.coin.dialog

import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product

internal object ProductTypeMapper : Function1<Product, Any?> {
  override fun invoke(product: Product): Any? {
    return product.productType
  }
}
