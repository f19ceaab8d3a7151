package app.chatroom

/** The command a subtype-10000 message carries in its attachStr (parsed by JsonHelper). */
class AttachCommand {
    var command: String? = null

    fun commandText(): String? = command
}
