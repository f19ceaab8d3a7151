package app.ui11

import app.account.settings.AccountSwitchActivity
import StringDecoder.StringDecoder

/**
 * The confirm of the dialog the account switch shows when the chosen account's saved token is
 * refused (403): opens the login screen, the tree's way to sign in again, on top of the cleared
 * stack.
 */
class AccessDeniedAction(private val activity: AccountSwitchActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.accountManager?.start(activity, StringDecoder.decode(""), -1, true)
    }
}
