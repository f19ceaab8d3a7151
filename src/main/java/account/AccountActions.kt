package account

import app.core4.Logger
import app.service.ServiceLocator
import app.user3.UserManager
import router.AccountRouter

/** What the home screen does with the signed-in account: load it early, or sign it out. */
object AccountActions {
    private const val TAG = "AccountActions"

    /** Signs the user out (for example a blocked account) and opens the login screen with [reason] as its source. */
    fun signOut(reason: String) {
        Logger.i(TAG, reason)
        api.TokenStore.clear()
        ServiceLocator.get(AccountRouter::class.java).toLogin(reason)
    }

    /** Loads the signed-in user from the server so the first screens find it fresh. */
    suspend fun preload() {
        try {
            UserManager.fetchUser()
        } catch (e: Exception) {
            Logger.e(TAG, e.toString())
        }
    }
}
