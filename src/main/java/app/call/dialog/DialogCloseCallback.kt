/*
 * A dialog callback that sets the fragment's isDialogShown flag and reports a dialog event with
 * one action string and the trigger source.
 */
package app.call.dialog

import android.app.Dialog
import StringDecoder.StringDecoder

class DialogCloseCallback(
    val presenter: CoinRewardFragment,
    val type: String?,
) : (Dialog) -> Unit {
    override operator fun invoke(dialog: Dialog) {
        presenter.isDialogShown = true
        presenter.reportDialogEvent(
            StringDecoder.decode("feri_l_eladakeatidaogovcni_l_"), StringDecoder.decode("csoel"), type,
        )
    }
}
