package app.config

/**
 * The defaults are null, but parse supplies an empty string for each missing field.
 */
data class LiveMessage(
    val main: String? = null,
    val anchorId: String? = null,
    val status: String? = null,
    val title: String? = null,
    val cover: String? = null
) : PushMessage() {
    /** The anchor's name the chat-room recommendation intent carries; parse fills none (nothing in the tree gives it), so it stays null. */
    @JvmField
    var anchorName: String? = null
}
