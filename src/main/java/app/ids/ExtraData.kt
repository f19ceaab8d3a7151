package app.ids

/**
 * A group's status as the local group records keep it (Room.holder, printed as its status):
 * stored as 0 for NORMAL and 1 for DISMISS, a dissolved group.
 */
enum class ExtraData {
    NORMAL,
    DISMISS,
    ;

    /** The number the group records store for this group status (the group DAO's adapters bind it; PayCacheKey reads it back): its wire value, which is its ordinal. */
    val value: Int get() = ordinal
}
