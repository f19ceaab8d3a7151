package record

import StringDecoder.StringDecoder

/**
 * The room the anchor is opening, as the room setup screen last filled it in before sending the
 * open-room request (and refreshed from the server's room detail): live type, mode, room, game,
 * title, cover, extra text and any payload. The setup screen clears it before each request.
 */
object RoomRecord {
    @JvmField var liveType: String = StringDecoder.decode("-1")
    @JvmField var modeType: Int = 0
    @JvmField var roomId: String? = StringDecoder.decode("")
    @JvmField var gameId: String? = StringDecoder.decode("")
    @JvmField var title: String? = StringDecoder.decode("")
    @JvmField var cover: String? = StringDecoder.decode("")
    @JvmField var extra: String? = StringDecoder.decode("")
    @JvmField var payload: Any? = null
}
