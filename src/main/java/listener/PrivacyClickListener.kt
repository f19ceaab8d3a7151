package listener

import android.view.View
import app.account.settings.AccountSettingsFragment
import app.service.ServiceLocator
import helpers.DialogHelper
import live.audit.LiveRoomActions

/**
 * The settings screen's privacy row: opens the privacy policy address (the one the login screen's
 * privacy link reads) through the page opener the other settings rows use. Only kind 0 (the
 * settings screen) is constructed.
 */
class PrivacyClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val host = target as AccountSettingsFragment
        ServiceLocator.get(LiveRoomActions::class.java).openPage(host, DialogHelper.getInstance().getUrl(), true)
    }
}
