package app.dispatch3

import app.user3.UserManager
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

/**
 * The signed-in user's seat in [roomInfo]: the entry of [list] (the room's mic list when null)
 * whose uid is the user's, or null when the user is on no mic.
 */
fun UserManager.findSelfMicUser(roomInfo: LiveRoomInfo, list: MutableList<LiveMicUserInfo>?): LiveMicUserInfo? =
    roomInfo.findMicUserInfo(uid, list)
