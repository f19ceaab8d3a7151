package app.live4

import com.netease.nim.base.common.dialog.EasyAlertDialogHelper

/**
 * The user card's report-button confirm (UserCardDialog): the tree gives no request for this confirm
 * (its text comes only from a resource), so confirming closes the dialog and does nothing more.
 */
class ConfirmActionHandler(private val dialog: UserCardDialog) : EasyAlertDialogHelper.OnDialogActionListener {
    override fun doCancelAction() {
    }

    override fun doOkAction() {
    }
}
