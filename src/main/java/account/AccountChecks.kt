@file:JvmName("AccountChecks")

package account

import app.user3.UserManager

/**
 * Whether [uid] is the signed-in user's id (UserManager.getUid()). A null or empty id never is,
 * so a signed-out state (empty uid) matches nothing.
 */
fun UserManager.isCurrentUser(uid: String?): Boolean = !uid.isNullOrEmpty() && uid == getUid()
