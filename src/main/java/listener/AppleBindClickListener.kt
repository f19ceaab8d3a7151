package listener

import android.view.View
import android.widget.TextView
import app.account.settings.AccountSettingsFragment

/**
 * The settings screen's Apple row. The tree has no Apple sign-in helper, so a tap does nothing.
 */
class AppleBindClickListener(private val clickView: TextView, private val host: AccountSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Nothing in the tree signs in with Apple; the tap is ignored.
    }
}
