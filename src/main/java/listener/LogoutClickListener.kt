package listener

import account.AccountActions
import android.view.View
import android.widget.TextView
import app.account.settings.AccountSettingsFragment
import app.ui11.EnableClickRunnable
import StringDecoder.StringDecoder

/**
 * The settings screen's log-out row: signs the account out through the tree's sign-out call (which
 * clears the token and opens the login screen), with the reason LogoutTask reports. The row is
 * locked for 600 ms like the screen's other rows.
 */
class LogoutClickListener(private val clickView: TextView, private val host: AccountSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        clickView.isClickable = false
        AccountActions.signOut(StringDecoder.decode("lguoto"))
        clickView.postDelayed(EnableClickRunnable(clickView), 600L)
    }
}
