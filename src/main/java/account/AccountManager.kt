package account

import app.user3.UserManager
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * The signed-in account as the call, gift and pay screens ask for it: a view of [UserManager]
 * (no state of its own). Signed out means no current user, an empty id and level 0.
 */
object AccountManager {

    /** The signed-in user's id, "" when nobody is signed in. */
    @JvmStatic
    fun userId(): String = UserManager.getUid()

    /** The same id, under the name the live tabs use. */
    @JvmStatic
    fun currentUserId(): String = userId()

    /** The signed-in user, null when nobody is signed in. */
    @JvmStatic
    fun currentUser(): UserInfo? = UserManager.currentUser

    /** The signed-in user's properties (the same user; null when nobody is signed in). */
    @JvmStatic
    fun currentProperties(): UserInfo? = currentUser()

    /** The same as [currentProperties]. */
    @JvmStatic
    fun getUserProperties(): UserInfo? = currentUser()

    /** The signed-in user's level (0 when nobody is signed in). */
    @JvmStatic
    fun getLevel(): Int = UserManager.level

    /** UserManager's VIP check. */
    @JvmStatic
    fun isVip(): Boolean = UserManager.isVipUser

    /** The signed-in user's coins. */
    @JvmField
    val wallet: Wallet = Wallet()

    /** The coin balance the server last sent with the signed-in user. */
    class Wallet {
        /** The coins held, 0 when nobody is signed in. */
        fun getCoins(): Int = currentUser()?.coins ?: 0

        /** The coins held, or -1 when nobody is signed in (callers hide the balance then). */
        fun coinBalance(): Int = currentUser()?.coins ?: -1
    }
}
