package ext

import session.UserSession

/** Whether this id is the signed-in user's. */
fun String?.isCurrentUser(): Boolean = UserSession.isCurrentUser(this)
