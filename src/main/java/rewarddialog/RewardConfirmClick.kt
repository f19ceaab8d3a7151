package rewarddialog

import android.app.Dialog
import android.view.View

/** The reward dialog's confirm button: closes [dialog] and runs [onConfirm]. */
class RewardConfirmClick(
    private val view: View,
    private val dialog: Dialog,
    private val onConfirm: () -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        onConfirm()
    }
}
