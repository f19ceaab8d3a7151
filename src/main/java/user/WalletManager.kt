package user

import app.flow.AppScope
import app.user3.UserManager
import kotlinx.coroutines.launch

/** The coin wallet of the signed-in user (the balance UserManager's user holds). */
object WalletManager {

    /** Reloads the signed-in user, and with it the coin balance, in the background. */
    @JvmStatic
    fun refresh() {
        AppScope.ioScope.launch {
            UserManager.fetchUserInfo()
        }
    }

    /** Sets the signed-in user's shown balance to [displayCoins] (what a paid coin order reports) and saves it. */
    @JvmStatic
    fun update(displayCoins: Int) {
        val user = UserManager.getUserInfo() ?: return
        user.displayCoins = displayCoins
        UserManager.saveUser(user)
    }

    /** Takes [coins] off the signed-in user's balance after a paid send (never below zero) and saves it. */
    @JvmStatic
    fun deductCoins(coins: Int) {
        val user = UserManager.getUserInfo() ?: return
        user.coins = (user.coins - coins).coerceAtLeast(0)
        user.displayCoins = (user.displayCoins - coins).coerceAtLeast(0)
        UserManager.saveUser(user)
    }
}
