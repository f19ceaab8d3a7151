package app.live

import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

/**
 * The live room the app is in (entered or kept in a floating window): its room id, where it was
 * entered from and the room's info once loaded. [LiveRoomManager.currentSession] and the RTC
 * presenters hold one.
 */
class RoomSession(
    @JvmField val roomId: String,
    @JvmField val source: Int,
    roomInfo: LiveRoomInfo?,
) {
    @JvmField var roomInfo: LiveRoomInfo? = roomInfo

    /** The room's type as the info gave it on entering (-1 without info). */
    @JvmField var roomType: Int = roomInfo?.roomType ?: -1

    /** The RTC channel the room's presenter joins. */
    @JvmField var channelInfo: LiveChannelInfo? = null

    /** True while the local user's audio is muted in this room (the presenters mute with it). */
    @JvmField var active: Boolean = false

    /** Whether the user was promoted to VIP in this room (the room's promote event). */
    @JvmField var promoteToVip: Boolean = false

    /** The users of the room the user card may page through. */
    @JvmField var userIds: ArrayList<String>? = null

    /** The session id handed to the next room screen (ILiveServiceImpl's pendingSessionId). */
    @JvmField var label: String? = null

    /** The room module the session was entered from. */
    @JvmField var module: String? = null

    /** [roomInfo] under the name the floating-window code reads. */
    val info: LiveRoomInfo? get() = roomInfo

    /** The live id that names the session: the info's live id, else the room id. */
    val tag: String get() = roomInfo?.liveId?.takeIf { it.isNotEmpty() } ?: roomId

    /** Hears the room events of a session (MiscDispatchRunnable delivers them). */
    fun interface Callback {
        fun onRoomEvent(event: String, mode: Int)
    }

    companion object {
        /** The mode room events are delivered with when no other is given. */
        @JvmField val defaultMode: Int = 0
    }
}
