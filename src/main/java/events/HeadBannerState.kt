package events

import android.widget.TextView
import app.core3.Success
import app.country2.CurrencyAmount
import app.country2.CurrencyType
import app.network9.CloudHolder
import app.network9.ListLoader
import app.ui12.ViewAndNetUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * CoinPayDialog's blue-diamond head banner: whether it shows, and the balance it shows (the same
 * load as LoadBlueDiamondPriceJob / PriceViewUpdater: the blue-diamond amount from the list loader,
 * written compact into the price view on the main thread).
 */
object HeadBannerState {

    /** True while the dialog shows the banner; false until something turns it on (nothing does yet). */
    @JvmStatic
    var enabled: Boolean = false

    /**
     * Loads the blue-diamond amount and shows it in [priceView]. A failed load leaves the view as
     * it is; with a null view nothing is shown.
     */
    suspend fun loadPrice(priceView: TextView?) {
        val loader = CloudHolder.cloud as ListLoader
        val result = loader.loadList(listOf(CurrencyType.CURRENCY_TYPE_BLUE_DIAMOND))
        if (result is Success<*>) {
            @Suppress("UNCHECKED_CAST")
            val amounts = result.value as List<CurrencyAmount>
            withContext(Dispatchers.Main) {
                for (amount in amounts) {
                    if (amount.currency_type == CurrencyType.CURRENCY_TYPE_BLUE_DIAMOND) {
                        priceView?.text = ViewAndNetUtil.formatCompactCount(amount.amount)
                    }
                }
            }
        }
    }
}
