/*
 * Click handler that only type-checks the clicked view, then starts AccountSwitchActivity from the
 * settings owner.
 */
package app.ui11

import android.content.Intent
import android.view.View
import app.account.settings.AccountSettingsFragment
import app.account.settings.AccountSwitchActivity

class OpenLoginActivityAction(private val owner: AccountSettingsFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as View
        owner.startActivity(Intent(owner, AccountSwitchActivity::class.java))
    }
}
