package app.dialog.click

import android.app.Dialog
import android.view.View
import com.netease.nim.base.common.dialog.EasyAlertDialogHelper

/**
 * A confirm dialog's OK button that takes one tap at a time: the tap closes [dialog] and tells
 * [listener] (doOkAction), as the alert helper's OK button does; [button] takes taps again after
 * 600 ms (the card's other buttons' pause).
 */
class ThrottledDialogButtonListener(
    private val button: View,
    private val dialog: Dialog,
    private val listener: EasyAlertDialogHelper.OnDialogActionListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        button.isClickable = false
        dialog.dismiss()
        listener.doOkAction()
        button.postDelayed({ button.isClickable = true }, 600L)
    }
}
