package listener

import android.view.View
import android.widget.TextView
import app.account.settings.AccountSettingsFragment

/**
 * The settings screen's email row. The tree has no account email screen to open, so a tap does
 * nothing.
 */
class EmailRowClickListener(private val clickView: TextView, private val host: AccountSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // No account email screen exists in the tree; the tap is ignored.
    }
}
