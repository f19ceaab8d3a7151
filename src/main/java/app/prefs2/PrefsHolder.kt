package app.prefs2

import app.prefs3.AppPrefs
import prefs.PreferenceStore

/**
 * The app's common preference store (AppPrefs'), as the login screen reaches it: it keeps the
 * screen's checkbox flag there (getBoolean/putBoolean).
 */
object PrefsHolder {
    /** Opened on first use, shared with AppPrefs. */
    val store: Lazy<PreferenceStore> = AppPrefs.prefsLazy
}
