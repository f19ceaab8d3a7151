package listener

import android.view.View
import app.account.settings.AccountSettingsFragment
import app.ui11.ConfirmDialogClickListener

/**
 * The settings screen's account-id row: runs the tree's body for it (app.ui11.ConfirmDialogClickListener,
 * the account-id confirm dialog). Only kind 0 (the settings screen) is constructed.
 */
class AccountIdClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The tree's body for this row: the account-id confirm dialog.
        val host = target as AccountSettingsFragment
        ConfirmDialogClickListener(host.accountIdButton, host).onClick(view)
    }
}
