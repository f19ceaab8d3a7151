package account

import app.user3.UserManager

/** Whether the app is used without a signed-in user (a visitor only browsing). */
object VisitorMode {
    @JvmStatic
    fun isVisitor(): Boolean = UserManager.getCurrentUser() == null
}
