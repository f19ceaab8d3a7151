package app.account

import app.user3.UserManager

/**
 * The account's sign-in stage as the live pusher reads it before it restarts a stopped room:
 * 0 while nobody is signed in, 2 once an account is signed in. The tree records no stage in
 * between (a sign-in still running), so 1 is never given.
 */
object AppUtils {
    @JvmStatic
    val loginStage: Int
        get() = if (UserManager.isLoggedIn()) 2 else 0
}
