package im

import session.UserSession

/**
 * The IM account the app is signed in with: the signed-in user's id once the IM link has logged
 * in; empty after a sign-out.
 */
object ImAccount {
    @Volatile
    @JvmStatic
    var account: String = ""
        private set

    @Volatile
    @JvmStatic
    var online: Boolean = false
        private set

    @JvmStatic
    fun setAccount(value: String) {
        account = value
    }

    /** Brings the account in line with the session; [online] says whether the IM link is logged in. */
    @JvmStatic
    fun sync(online: Boolean) {
        this.online = online
        account = if (online && UserSession.isLoggedIn()) UserSession.uid() else account
    }
}
