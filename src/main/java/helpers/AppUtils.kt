package helpers

import app.user3.UserManager

/** The signed-in user's checks as the live menu reads them; whether this is the anchor build's user is UserManager's. */
object AppUtils {

    @JvmStatic
    fun isAnchor(): Boolean = UserManager.isAnchor()
}
