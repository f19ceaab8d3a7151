/*
 * Acts as a callback that copies the anchor identity and profile from a possibly null room info
 * into the fragment's room params, then passes the same info on to the fragment. Nothing runs once
 * the fragment is detached. A null info skips the param updates but is still forwarded.
 */
package app.room.share

import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.live.data.RoomAnchorInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

/**
 * Room anchor and state update handler.
 */

internal class RoomAnchorUpdater(private val fragment: LiveRoomFragment) : (LiveRoomInfo?) -> Unit {

    override fun invoke(roomInfo: LiveRoomInfo?) {
        if (!fragment.isAdded) return

        val activeTab = LiveRoomFragment.defaultTab

        if (roomInfo != null) {
            // Update room params with anchor identity
            val anchorUid = roomInfo.anchorInfo?.anchorUid ?: StringDecoder.decode("")
            // When roomParams is null, both this assignment and the anchor info below are silently
            // skipped.
            fragment.roomParams?.anchorUid = anchorUid


            // Populate anchor info if available
            roomInfo.anchorInfo?.let { info ->
                fragment.roomParams?.anchorInfo = RoomAnchorInfo(
                    anchorUid = info.anchorUid,
                    anchorName = roomInfo.profileInfo?.title,
                    anchorAvatar = roomInfo.profileInfo?.cover,
                    isFollow = roomInfo.isFollowing,
                    userStatus = info.userStatus,
                    anchorLevel = info.anchorLevel,
                    roomType = roomInfo.ownerRole,
                    avatarFrame = info.avatarFrame
                )
            }
        }
        fragment.onRoomInfoUpdated(roomInfo)
    }
}
