package live

import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

/**
 * The live room the user left for a call or a match (shown as a float meanwhile): whether a call
 * or a match is going on, and the room to enter again once it ends.
 */
object LiveFloat {
    @Volatile
    @JvmStatic
    var calling: Boolean = false

    @Volatile
    @JvmStatic
    var matching: Boolean = false

    @Volatile
    @JvmStatic
    var entry: Entry? = null

    /** The room left behind and how it was entered (source, room type, extra data). */
    class Entry(
        @JvmField val room: LiveRoomInfo?,
        @JvmField val source: String,
        @JvmField val type: Int,
        @JvmField val extra: String?,
    )
}
