package common

import app.core4.UserConfigProvider

/** Lookups in the user config the server sends (UserConfigProvider). */
object UserConfigStore {

    /**
     * True when [uid] is on the config's IM filter list (the accounts the chat treats apart, e.g. to
     * skip the greeting check); false for no id or no config yet.
     */
    @JvmStatic
    fun isWhitelisted(uid: String?): Boolean {
        if (uid.isNullOrEmpty()) return false
        return UserConfigProvider.getConfig()?.imFilterList?.contains(uid) == true
    }
}
