package common

/** How old the current account is, as the startup guide chain asks it. */
object AccountAge {
    /** Whether the account was made within [days] days; the tree keeps no registration time, so it is never taken as new. */
    @JvmStatic
    fun isWithinDays(days: Int): Boolean = false
}
