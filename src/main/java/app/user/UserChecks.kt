package app.user

import app.account.isSelf
import app.user3.UserManager

/**
 * User checks as the live room's mic handling calls them, with the user manager passed in.
 */
object UserChecks {
    /** Whether [uid] is the signed-in user's id; a null or empty uid never is. */
    @JvmStatic
    fun isSelf(userManager: UserManager, uid: String?): Boolean = userManager.isSelf(uid)

    /** [isSelf] under the name the party room's mic grid calls it by. */
    @JvmStatic
    fun isCurrentUser(userManager: UserManager, uid: String?): Boolean = isSelf(userManager, uid)
}
