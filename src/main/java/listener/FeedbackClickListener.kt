package listener

import android.view.View
import app.account.settings.AccountSettingsFragment
import app.config15.ConfigReader
import app.service.ServiceLocator
import live.audit.LiveRoomActions

/**
 * The settings screen's feedback row: opens the configured help address through the page opener the
 * other settings rows use (the config has no address named for feedback). Only kind 0 (the settings
 * screen) is constructed.
 */
class FeedbackClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val host = target as AccountSettingsFragment
        ServiceLocator.get(LiveRoomActions::class.java).openPage(host, ServiceLocator.get(ConfigReader::class.java).helpUrl, true)
    }
}
