package common

import app.core4.UserConfigProvider
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData
import session.UserSession

/** The signed-in user's level and settings as the home screen reads them. */
object ConfigStore {
    /** The user's level; 0 when nobody is signed in. */
    fun userLevel(): Int = UserSession.userInfo()?.level ?: 0

    /** The user settings the server last sent; null before the first fetch. */
    fun userConfig(): UserConfigData? = UserConfigProvider.getConfig()
}
