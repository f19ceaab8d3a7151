package app.anchor

import app.user3.UserManager

/**
 * The signed-in user's anchor checks as the login jobs call them (statically, from Java): whether
 * this is the anchor build's user, and the "premium notified" flag the login sets. Both are
 * UserManager's.
 */
object AnchorInfo {

    @JvmStatic
    fun isAnchor(): Boolean = UserManager.isAnchor()

    @JvmStatic
    fun setPremiumNotified(notified: Boolean) = UserManager.setPremiumNotified(notified)
}
