package app.photowall

import android.view.View
import app.config15.ConfigReader
import app.service.ServiceLocator
import live.audit.LiveRoomActions

/**
 * The home page's help icon: opens the configured help address through the page opener the settings rows use (the
 * tree names no other target for it). Does nothing while the page has no context.
 */
class HelpIconClickAction(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.context ?: return
        ServiceLocator.get(LiveRoomActions::class.java).openPage(context, ServiceLocator.get(ConfigReader::class.java).helpUrl, true)
    }
}
