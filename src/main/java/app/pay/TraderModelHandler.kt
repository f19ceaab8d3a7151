/*
 * Applies a trader response unless the activity is finishing. On success it stores the trader
 * list, and for a non-empty discount it sets and redraws the pay-method adapter's hint.
 */
package app.pay

import app.account.phonebind.CoinPayActivity
import com.prirerex.lite.vibe.app.lib_commons.model.TraderModel

class TraderModelHandler(private val host: CoinPayActivity) : (Boolean, TraderModel?) -> Unit {

    override fun invoke(success: Boolean, data: TraderModel?) {
        if (host.isFinishing) return

        if (success && data != null) {
            val list = data.list
            host.traderInfos = list
            if (data.discount.isNotEmpty()) {
                host.payMethodAdapter.traderHint = data.discount
                host.payMethodAdapter.notifyDataSetChanged()
            }
        }
    }
}
