package chatitem

import chatmodel.ChatMessage

/** The chat item for a super-win result of this room: the coins won ([amount]) and the win's [multiple]. */
class SuperWinResultMessage : ChatMessage() {
    var amount: Long = 0

    var multiple: Int = 0
}
