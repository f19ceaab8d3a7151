package chatstate

/**
 * What decides whether a message to the peer goes out free: free messages left, or an unlock by
 * an intimacy relation or by the peer's reply; [limitReason] says why not when none applies.
 */
data class ChatUiState(
    val freeImAvailable: Boolean = false,
    val unlockedByRelation: Boolean = false,
    val unlockedByReply: Boolean = false,
    val limitReason: LimitReason? = null,
)
