/*
 * Behaves like DialogCloseCallback: it sets isDialogShown and reports the same dialog event, but
 * with a different action string.
 */
package app.call.dialog

import android.app.Dialog
import StringDecoder.StringDecoder

class DialogConfirmCallback(
    val presenter: CoinRewardFragment,
    val type: String?,
) : (Dialog) -> Unit {
    override operator fun invoke(dialog: Dialog) {
        presenter.isDialogShown = true
        presenter.reportDialogEvent(
            StringDecoder.decode("feri_l_eladakeatidaogovcni_l_"), StringDecoder.decode("cotunnei"), type,
        )
    }
}
