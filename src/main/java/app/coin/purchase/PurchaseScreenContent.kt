/*
 * Holds the view model and callbacks and renders ProductListScreen with them each time Compose
 * invokes it.
 */
package app.coin.purchase

import androidx.compose.runtime.Composer
import app.upload4.PurchaseViewModel
import app.util8.AppUtils
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product

class PurchaseScreenContent(
    val viewModel: PurchaseViewModel,
    val onDismiss: () -> Unit,
    val onProductClick: (Product) -> Unit,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is unused, and the stored flags, with bit 0 forced on, go
        // through AppUtils.shuffleBits.
        val newChanged = AppUtils.shuffleBits(changedFlags or 1)
        ProductListScreen(viewModel, onDismiss, onProductClick, composer, newChanged)
    }
}
