package app.live.room3

/**
 * The result codes the party room hands back to the screen that opened it. Numbered in the order
 * the callers first name them; nothing in the tree gives their values.
 */
object PartyRoomView {
    /** The host left the room through the anchor card's menu. */
    const val RESULTCODE0 = 0
}
