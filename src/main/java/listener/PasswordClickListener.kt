package listener

import android.view.View
import app.account.settings.AccountSettingsFragment

/**
 * The settings screen's password row. The tree has no password screen to open, so a tap does
 * nothing. Only kind 0 (the settings screen) is constructed.
 */
class PasswordClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // No password screen exists in the tree; the tap is ignored.
    }
}
