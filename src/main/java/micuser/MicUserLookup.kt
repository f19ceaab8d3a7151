package micuser

import app.user3.UserManager
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

/** Seat lookups of the live room panels. */
object MicUserLookup {
    /**
     * The seat of [users]' signed-in user in [roomInfo]: the entry of [list] (the room's mic list
     * when null) with the user's uid, or null when the user is on no mic.
     */
    @JvmStatic
    fun findMicUserInfo(users: UserManager, roomInfo: LiveRoomInfo, list: MutableList<LiveMicUserInfo>?): LiveMicUserInfo? =
        roomInfo.findMicUserInfo(users.uid, list)
}
