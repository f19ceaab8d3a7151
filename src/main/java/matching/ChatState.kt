package matching

/** The chat the user has open (its session id; empty when none), so its messages don't notify. */
object ChatState {
    @Volatile
    @JvmStatic
    var currentChatId: String = ""
}
