package app.liveroom

import app.room.RoomParams

/**
 * The current user's request to a live room's chat room: joining it, asking for the mic, and the
 * follow/notice messages sent there. The join flows fill it once (who sends it, the extension
 * params, the providers of the user's fans info and new-player flag) and reuse it for every later
 * message, changing only the attachment, content or follow data before each send.
 */
class UserInfoParamsBuilder(
    /** The chat room the request goes to. */
    @JvmField val roomId: String?,
) : RoomParams {
    var uid: String = ""
    var nickName: String = ""
    var avatarUrl: String = ""

    /** The extension params sent with the request (the user's chat info as JSON, for example). */
    var params: Map<String, *>? = null

    /** Supplies the user's fans-club info when the request is sent (read at send time, not when built). */
    var fansInfoProvider: (() -> Any?)? = null

    /** Supplies whether the user is a new game player when the request is sent. */
    var flagProvider: (() -> Boolean)? = null

    /** The follow message's data, for a follow sent through this request. */
    var followData: Any? = null

    /** The attachment of the next message sent through this request. */
    var attachment: Any? = null

    /** The text of the next message sent through this request. */
    var content: String? = null

    /** [fansInfoProvider]'s value as of the last [update]. */
    var fansInfo: Any? = null
        private set

    /** [flagProvider]'s value as of the last [update]. */
    var newGameUser: Boolean = false
        private set

    /** [uid] under the name the mic request sets. */
    var userId: String
        get() = uid
        set(value) {
            uid = value
        }

    /** [nickName] under the name the mic request sets. */
    var nickname: String
        get() = nickName
        set(value) {
            nickName = value
        }

    /** The system tip of the next message (a chat-room notice shown to the room). */
    var systemTip: Any? = null

    /** The shared content of the next message. */
    var shareInfo: Any? = null

    /** The game level of the next message. */
    var gameLevel: Any? = null

    /** The greeting of the next message. */
    var greet: Any? = null

    /** The intimacy update of the next message. */
    var intimacy: Any? = null

    /** [content] under the name the chat list sets it by. */
    var text: String?
        get() = content
        set(value) {
            content = value
        }

    /** [followData] under the name the chat list sets it by. */
    var follow: Any?
        get() = followData
        set(value) {
            followData = value
        }

    /** [update] under the name the chat list calls before each send. */
    fun stamp() = update()

    /** Reads the providers again, so the next send carries the user's current fans info and flag. */
    fun update() {
        fansInfo = fansInfoProvider?.invoke()
        newGameUser = flagProvider?.invoke() == true
    }
}
