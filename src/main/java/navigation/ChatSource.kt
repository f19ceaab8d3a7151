package navigation

/** Where a chat was opened from (the tracking of the chat screen reads it). */
enum class ChatSource {
    Message,
    Profile,
    Live,
    Push,
}
