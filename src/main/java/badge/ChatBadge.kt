package badge

/** The unread count shown on the chat badge; the home screen resets it when it loads. */
object ChatBadge {
    @Volatile
    @JvmStatic
    var count: Int = 0
}
