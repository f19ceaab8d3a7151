package app.ids

/**
 * A member's standing in a group as the local group records keep it (Member.callback, printed as
 * its status): pending until accepted, then normal, quit or kicked.
 */
enum class Callback2 {
    GROUP_MEMBER_STATUS_PENDING,
    GROUP_MEMBER_STATUS_NORMAL,
    GROUP_MEMBER_STATUS_QUIT,
    GROUP_MEMBER_STATUS_KICKED,
    ;

    /** The number the group records store for this status (the group DAO's adapters bind it; PayCacheKey reads it back): its wire value, which is its ordinal. */
    val value: Int get() = ordinal
}
