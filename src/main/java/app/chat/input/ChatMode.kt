package app.chat.input

/**
 * How the chat screen's input bar is shown for the peer. The declaration order is used by
 * [AudioCallPanel.bindUser] (`when (mode.ordinal)`): the first two modes hide the call entries
 * (OnlyReceive also hides the whole text input, CustomSeat keeps it), the third (group chats) hides only
 * the call entries, the last shows the full bar. Do not reorder.
 */
enum class ChatMode {
    /** The peer only receives: no input at all. */
    OnlyReceive,

    /** The peer takes calls at a price the peer set: text input only, no call entries. */
    CustomSeat,

    /** A group chat: text input with the call, image, more and mic entries hidden. */
    GroupChat,

    /** The full input bar. */
    Normal,
}
