/*
 * Routes a list-item selection to one of two targets chosen by an integer type. Type 3 forwards
 * the index to a PhotoWallFilterPanel. Any other type treats the target as a CoinPayDialog: it
 * moves the highlighted product, rebinds the buy button, sends a tracking event and binds extra
 * rewards. Taps from a ContentAdapterBase reach oN through onItemClick with a null event.
 */
package app.ui5

import Collections2.ListJoiner
import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import app.coin.dialog.CoinPayDialog
import app.selnorel.PhotoWallFilterPanel
import com.prirerex.lite.vibe.app.lib_commons.model.PayDialogLayoutBean
import log.api.Analytics
import android.view.View

/**
 * Shared listener that dispatches each event to its target `Any`, chosen by [type].
 */
public class ItemEventDispatcher(private val target: Any, private val type: Int) :
    app.adapter.ContentAdapterBase.Listener {

    // A row tap on a ContentAdapterBase list (CoinPayDialog's products) goes the same way as oN's.
    override fun onItemClick(adapter: app.adapter.ContentAdapterBase?, view: View?, position: Int) {
        oN(null, view, position)
    }

    fun oN(e: Any?, view: View?, i: Int) {
        val target = target
        when (type) {
            3 -> {
                val panel = target as PhotoWallFilterPanel
                panel.onFilterSelected(4, i)
            }
            else -> {
                // This cast throws ClassCastException if the target for a non-3 type is not a
                // CoinPayDialog.
                target as CoinPayDialog
                target.productAdapter?.let { adapter ->
                    val best = adapter.bestOfferPosition
                    // Only the old and new positions are redrawn. Each is range-checked first, so
                    // a previous value of -1 or an index at or past data.size is not notified.
                    adapter.bestOfferPosition = i
                    if (best in 0 until adapter.data.size) {
                        adapter.notifyItemChanged(best)
                    }
                    val size = adapter.data.size
                    if (i in 0 until size) {
                        adapter.notifyItemChanged(i)
                    }
                }
                val products = target.productAdapter?.data
                val payDialogLayoutBean = if (products != null) {
                    ListJoiner.getOrNull(i, products) as PayDialogLayoutBean?
                } else {
                    null
                }
                val product = payDialogLayoutBean?.product
                // The buy button is rebound even when no product was found, so it can receive
                // null.
                target.bindBuyButton(product)
                // The tracking event fires on every selection in this branch, whether or not a
                // product was found.
                Analytics.EventDispatcher.track(
                    EventBuilder(StringDecoder.decode("vmws_tieieil_t")),
                    false,
                    3
                )
                // Extra rewards are bound only when the selected row has a product.
                product?.let { p ->
                    target.bindExtraRewards(i, p)
                }
            }
        }
    }
}
