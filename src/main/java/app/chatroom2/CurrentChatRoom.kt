package app.chatroom2

/**
 * The NIM chat room the social game entered last: the game bridge sets its id when the game
 * enters a room, the game host clears it when it binds its view and exits that room when it is
 * detached.
 */
object CurrentChatRoom {
    /** The room's id; empty when the game is in no room. */
    @JvmStatic
    var id: String = ""
}
