package app.account

import app.user3.UserManager

/**
 * The signed-in account as the login events and room reports log it: [currentUid] is the
 * signed-in user's id (empty when nobody is signed in).
 */
object AccountState {
    @JvmStatic
    fun currentUid(): String = UserManager.getUid()
}
