package session

import app.prefs3.AppSettings
import prefs.PreferenceStore

/**
 * The signed-in user's coin balance as the chat page reads and debits it: the display coins
 * UserManager stores in the account's settings (the same key AppSettings.getRetryCount reads).
 */
class Wallet(private val settings: AppSettings) {
    /** The stored coin balance, 0 when nothing is stored. */
    fun balance(): Int = settings.getRetryCount()

    /** The account's store, where the balance is written back. */
    fun prefs(): PreferenceStore = settings.prefs()
}
