package prefs

import app.user3.UserManager

/**
 * The profile flag the fast-login job keeps after a login: set when no gender edit is needed, and
 * cleared for an unfinished profile that has not set it. It is the flag the third-party login sets
 * in the same places (UserManager.setPremiumNotified), kept in one store.
 */
object ProfilePrefs {

    @JvmStatic
    fun isGenderSet(): Boolean = UserManager.isPremiumNotified()

    @JvmStatic
    fun setGenderSet(set: Boolean) = UserManager.setPremiumNotified(set)
}
