package listener

import android.view.View
import android.widget.TextView
import app.account.settings.AccountSettingsFragment
import app.login.facebook.GoogleSignInHelper
import app.ui11.EnableClickRunnable

/**
 * The settings screen's Google row: starts the tree's Google sign-in helper in bind mode. The helper
 * is kept on the screen (as the gmail row's action does) so onActivityResult reaches it.
 */
class GoogleBindClickListener(private val clickView: TextView, private val host: AccountSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        clickView.isClickable = false
        if (host.permissionHelper == null) {
            host.permissionHelper = GoogleSignInHelper(host)
        }
        host.permissionHelper?.startSignIn(true)
        clickView.postDelayed(EnableClickRunnable(clickView), 600L)
    }
}
