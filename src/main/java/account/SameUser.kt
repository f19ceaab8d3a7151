package account

import app.account.isSelf
import app.user3.UserManager

/**
 * Whether [uid] is the signed-in user's id, with the user manager passed in (the live game float
 * view asks it before offering another room's entry). A null or empty uid never is.
 */
fun isSameUser(userManager: UserManager, uid: String?): Boolean = userManager.isSelf(uid)
