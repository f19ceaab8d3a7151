package app.chat.message2

/**
 * With all defaults the record is empty text, kind 0 and state RES_TYPE_NONE.
 */
data class MessageRecord(
    val timestamp: Long = 0L,
    val state: BaseLiveRoomPresenter = BaseLiveRoomPresenter.RES_TYPE_NONE,
    val text: String = "",
    val sender: String = "",
    val receiver: String = "",
    val kind: Int = 0,
    val body: String = ""
)
