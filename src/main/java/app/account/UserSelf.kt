package app.account

import app.user3.UserManager

/**
 * Whether [uid] is the signed-in user's id, as the room and chat code asks it
 * (`UserManager.isSelf(uid)`). A null or empty uid is never the user.
 */
fun UserManager.isSelf(uid: String?): Boolean = !uid.isNullOrEmpty() && uid == getUid()
