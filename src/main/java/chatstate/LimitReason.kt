package chatstate

/** Why the user may not message the peer for free. */
enum class LimitReason {
    /** The free messages of the account are used up. */
    FreeImExhaust,
}
