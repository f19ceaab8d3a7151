package app.live4

import com.netease.nim.base.common.dialog.EasyAlertDialogHelper

/** The user card's confirm dialog cancel: the button already closed the dialog; nothing more. */
object CancelActionHandler : EasyAlertDialogHelper.OnDialogActionListener {
    override fun doCancelAction() {
    }

    override fun doOkAction() {
    }
}
