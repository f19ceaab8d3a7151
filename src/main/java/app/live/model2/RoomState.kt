package app.live.model2

import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

/**
 * Sealed, so every implementation, such as Joined or NoticeBanner, lives in this module.
 */
sealed interface RoomState {

    data class Joined(
        val roomInfo: LiveRoomInfo,
    ) : RoomState
}
