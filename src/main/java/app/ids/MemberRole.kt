package app.ids

/**
 * A member's role in a group as the local group records keep it (Member.role); an owner may
 * edit the group.
 */
enum class MemberRole {
    GROUP_ROLE_MEMBER,
    GROUP_ROLE_OWNER,
    GROUP_ROLE_ADMIN,
    ;

    /** The number the group records store for this role (the group DAO's adapters bind it; PayCacheKey reads it back): its wire value, which is its ordinal. */
    val value: Int get() = ordinal
}
