package session

import app.prefs3.AppSettings
import app.user3.UserManager
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user as the chat screens ask for it: a view of [UserManager] (no state of its own).
 * Signed out means no current user and an empty id.
 */
object UserSession {

    /** The signed-in user, null when nobody is signed in. */
    @JvmStatic
    fun currentUser(): UserInfo? = UserManager.currentUser

    /** The signed-in user as it changes (UserManager's flow). */
    val userFlow: StateFlow<UserInfo?>
        get() = UserManager.userInfoFlow

    /** The signed-in user's id, "" when nobody is signed in. */
    @JvmStatic
    fun uid(): String = UserManager.getUid()

    /** The same as [uid]. */
    @JvmStatic
    fun currentUid(): String = uid()

    /** True while a user is signed in. */
    @JvmStatic
    fun isLoggedIn(): Boolean = currentUser() != null

    /** True when [uid] is the signed-in user's id (an empty id never is). */
    @JvmStatic
    fun isCurrentUser(uid: String?): Boolean = !uid.isNullOrEmpty() && uid == uid()

    /** The same as [currentUser]. */
    @JvmStatic
    fun userInfo(): UserInfo? = currentUser()

    /** The signed-in account's stored settings (token, preferences): UserManager's. */
    @JvmStatic
    val store: AppSettings
        get() = UserManager.settings

    /** The signed-in account's coin balance (kept in [store]). */
    @JvmStatic
    val wallet: Wallet
        get() = Wallet(store)

    /** True when a user is signed in who has made a purchase. */
    @JvmStatic
    fun hasRecharged(): Boolean = currentUser()?.neverPurchase() == false

    /** Whether the chat page hides the peer's call rate; no setting in the tree asks for that, so it answers false (the rate shows). */
    @JvmStatic
    fun isRateHidden(): Boolean = false

    /** UserManager's VIP check (the stored flag or the current user's). */
    @JvmStatic
    fun isVip(): Boolean = UserManager.isVipUser
}
