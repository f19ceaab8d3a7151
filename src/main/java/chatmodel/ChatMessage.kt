package chatmodel

/**
 * One item of the live room's chat list: the chat fragment emits, appends and adds these, and the
 * list's message kinds (text tips, notices, rankings, super-win rounds and results) extend it.
 */
abstract class ChatMessage {
    /** The text the chat list's row shows for this item (none unless the kind carries text). */
    open fun displayText(): CharSequence = ""
}
