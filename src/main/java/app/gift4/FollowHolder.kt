package app.gift4

/**
 * Why a relation was ended. Only the default, RELATION_UNBIND_REASON_NONE (not ended), is known
 * here.
 */
enum class FollowHolder {
    RELATION_UNBIND_REASON_NONE,
}
