package appinfo

import app.analytics.AppInfo
import app.service.ServiceLocator

/** Which side of a call this app build is: the host (the anchor app, as UserManager.isAnchor reads it) or a user. */
object AppRole {
    @JvmStatic
    fun isHost(): Boolean = ServiceLocator.get(AppInfo::class.java).appKey == "anchor"
}
