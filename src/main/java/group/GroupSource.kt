package group

/** Where a group chat was opened from. */
enum class GroupSource {
    ChatList,
    Profile,
    Push,
}
