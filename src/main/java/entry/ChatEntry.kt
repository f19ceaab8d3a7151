package entry

/**
 * Where a chat screen was opened from. Passed between screens as the ordinal, so the order of the
 * constants is part of the contract (the first is the default when none is passed).
 */
enum class ChatEntry {
    ChatList,
    Notification,
    SummonDialog,

    /** A group chat opened right after the user created the group. */
    CreateChatGroup,

    // The five below are named only by callers (the chat openers' sources); numbered after the
    // existing ones in the order the callers first name them.
    Reseller,
    SummonBellNotification,
    ChatMessage,
    ValdaZo,
    UserInfoCard,
}
