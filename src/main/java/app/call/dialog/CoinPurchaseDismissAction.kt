/*
 * Closes a dialog and, when the coin-reward presenter holds coin product data, forwards that data
 * up the presenter chain and then reports a dialog event tagged with the source.
 */
package app.call.dialog

import android.app.Dialog
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData

class CoinPurchaseDismissAction(
    @JvmField val presenter: CoinRewardFragment,
    @JvmField val sourceTag: String?
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        // Without product data nothing is forwarded or reported; the dialog is still dismissed.
        val coinProducts: CoinProductsData = presenter.coinProductsData ?: return
        presenter.forwardEvent(
            StringDecoder.decode("pya"),
            StringDecoder.decode("pcutyoradP"),
            coinProducts
        )
        presenter.reportDialogEvent(
            StringDecoder.decode("fef_kc_ootgayvsea_a_ld_lpadiila"),
            StringDecoder.decode("creaetore_rd"),
            sourceTag
        )
    }
}
