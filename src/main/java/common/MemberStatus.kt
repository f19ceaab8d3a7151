package common

/** The current user's membership level as the permission dialog words its texts by. */
object MemberStatus {
    /** Whether the user is a gold member; nothing in the tree sets or loads it, so no user is. */
    @JvmStatic
    var gold: Boolean = false

    @JvmStatic
    fun isGold(): Boolean = gold
}
