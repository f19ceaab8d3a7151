package listener

import android.view.View
import app.account.settings.AccountSettingsFragment

/**
 * The settings screen's account-id row. The tree's body for it (app.ui11.ConfirmDialogClickListener,
 * the account-id confirm dialog) does not compile yet (its nested dialog and confirm action are
 * declared nowhere), so for now a tap does nothing. Only kind 0 (the settings screen) is constructed.
 */
class AccountIdClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Until ConfirmDialogClickListener compiles: ConfirmDialogClickListener(host.accountIdButton, host).onClick(view)
    }
}
