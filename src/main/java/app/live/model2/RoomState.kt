package app.live.model2

import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

/**
 * Every implementation, such as Joined or NoticeBanner, lives in this module (not sealed: the
 * Java SingletonState classes implement it too, which a Kotlin sealed type refuses).
 */
interface RoomState {

    data class Joined(
        val roomInfo: LiveRoomInfo,
    ) : RoomState
}
