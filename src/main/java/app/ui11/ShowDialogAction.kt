/*
 * Creates the owner's GoogleSignInHelper on first use and reuses it afterwards, then starts
 * sign-in with false as its argument.
 */
package app.ui11

import app.account.settings.AccountSettingsFragment
import app.login.facebook.GoogleSignInHelper

class ShowDialogAction(private val owner: AccountSettingsFragment) : () -> Unit {
    override fun invoke() {
        if (owner.permissionHelper == null) {
            owner.permissionHelper = GoogleSignInHelper(owner)
        }
        owner.permissionHelper?.startSignIn(false)
    }
}
