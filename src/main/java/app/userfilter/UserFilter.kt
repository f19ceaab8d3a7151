package app.userfilter

import app.user3.UserManager

/**
 * Whether messages from [uid] are dropped and get no push (MessageFilter). The tree keeps no list of
 * filtered accounts, so no account is filtered: nothing in the tree fills one yet.
 */
@Suppress("UNUSED_PARAMETER")
fun UserManager.isFilteredAccount(uid: String?): Boolean = false
