package app.account

import app.compose.AppUtils
import prefs.PreferenceStore

/**
 * Where the IM account of the signed-in user is kept: the app's preference store, under the keys
 * the IM set-up reads back on the next start (SdkInitializer: the account and its token).
 */
object AccountStore {

    /** Stores the IM account id (the uid the IM login used). */
    @JvmStatic
    fun saveAccount(account: String) {
        AppUtils.setUserAccount(account)
    }

    /** The preference store the account and its token live in. */
    @JvmStatic
    fun storage(): PreferenceStore = AppUtils.getPreferences()
}
