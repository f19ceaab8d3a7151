package chatstate

/** Counters of the chat screens, shared by all of them while the app runs. */
object ChatCounters {
    /** Messages the user has sent. */
    @JvmStatic var sentCount: Int = 0
}
