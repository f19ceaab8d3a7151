/*
 * Supplies the content of a CoinPurchaseDialog. When Compose reports nothing changed, it skips.
 * Otherwise it remembers a dismiss callback and a product-click callback, both bound to the
 * dialog, and renders ProductListScreen with the dialog's view model.
 */
package app.coin.purchase

import androidx.compose.runtime.Composer
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product

class PurchaseScreenLambda(
    val state: CoinPurchaseDialog,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // A low two-bit value of 2 means the inputs are unchanged, so the body is skipped while
        // the composer can skip.
        if (changed and 0b11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val viewModel = state.viewModel
        // Callbacks are cached and rebuilt only when the dialog instance changes.
        composer.startReplaceGroup(-1649478419)
        val dismissChanged = composer.changedInstance(state)
        var onDismiss = composer.rememberedValue()
        // Composer.Empty marks the first composition, when nothing has been stored yet.
        if (dismissChanged || onDismiss === Composer.Empty) {
            onDismiss = DismissLambda(state)
            composer.updateRememberedValue(onDismiss)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1649476221)
        val clickChanged = composer.changedInstance(state)
        var onProductClick = composer.rememberedValue()
        if (clickChanged || onProductClick === Composer.Empty) {
            onProductClick = PurchaseClickLambda(state)
            composer.updateRememberedValue(onProductClick)
        }
        composer.endReplaceGroup()
        // A changed value of 0 gives ProductListScreen no stability hints, so it checks its own
        // arguments.
        ProductListScreen(viewModel, onDismiss as () -> Unit, onProductClick as (Product) -> Unit, composer, 0)
    }
}
