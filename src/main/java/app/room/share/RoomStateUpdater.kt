/*
 * Acts as a callback that spreads a non-null room info across the activity: room state, the view
 * model's title and locked values, the room params with their channel info and anchor info, the
 * global SessionTracker, and two log lines. Bottom bar visibility comes last, because it reads
 * isVideoModeRoom from room params only after they are written here.
 */
package app.room.share

import app.live.listeners.SessionTracker
import app.live.room.LiveRoomActivity
import app.core4.Logger
import StringDecoder.StringDecoder
import app.text.StringBuilderUtils
import app.user3.UserManager
import com.prirerex.lite.vibe.app.live.data.RoomAnchorInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo

/**
 * Applies new [LiveRoomInfo] to the room view model, room params, session tracker and bottom bar visibility.
 */
internal class RoomStateUpdater(
    private val viewModel: LiveRoomActivity
): (LiveRoomInfo) -> Unit {

    override fun invoke(roomInfo: LiveRoomInfo) {

        val roomType = roomInfo.roomType
        val modeType = roomInfo.modeType

        viewModel.setRoomState(roomType)

        // A missing anchor falls back to a decoded default, which feeds both the posted title and
        // roomParams.anchorUid.
        val anchorUid = roomInfo.anchorInfo?.anchorUid ?: StringDecoder.decode("")
        viewModel.roomViewModel.titleText.postValue(anchorUid)


        // The room is locked only when anchor info exists and its busy status is exactly true; a
        // null status counts as unlocked.
        viewModel.roomViewModel.lockedFlag.postValue(roomInfo.anchorInfo?.isBusyStatus == true)

        viewModel.roomParams.anchorUid = anchorUid
        viewModel.roomParams.roomType = roomType
        viewModel.roomParams.modeType = modeType

        // An existing channel info is updated in place, so the same instance is kept; otherwise a
        // new one is built with the same fields.
        if (viewModel.roomParams.liveChannelInfo != null) {
            viewModel.roomParams.liveChannelInfo?.apply {
                liveId = roomInfo.liveId
                roomId = roomInfo.roomId
                token = roomInfo.token
                uid = UserManager.uidAsInt
                this.roomType = roomInfo.roomType
                // Without anchor info, the numeric anchor uid is stored as 0.
                this.anchorUid = roomInfo.anchorInfo?.anchorUidInt ?: 0
            }
        } else {
            viewModel.roomParams.liveChannelInfo = LiveChannelInfo().apply {
                liveId = roomInfo.liveId
                roomId = roomInfo.roomId
                this.roomType = roomInfo.roomType
                token = roomInfo.token
                uid = UserManager.uidAsInt
                this.anchorUid = roomInfo.anchorInfo?.anchorUidInt ?: 0
            }
        }

        viewModel.roomParams.liveChannelInfo?.apply {
            uid = UserManager.uidAsInt
        }
        Logger.d(
            StringDecoder.decode("dv-Deoatqsrebar"),
            StringDecoder.decode("b n=leeCovfesneLnIavahili") + viewModel.roomParams.liveChannelInfo
        )

        roomInfo.anchorInfo?.let { info ->
            viewModel.roomParams.anchorInfo = RoomAnchorInfo(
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
        // Sync room data to SessionTracker
        SessionTracker.roomId = roomInfo.roomId ?: StringDecoder.decode("")
        // Null live ids, like null room ids just above, fall back to a decoded default, while
        // ownerId below may stay null.
        SessionTracker.liveId = roomInfo.liveId ?: StringDecoder.decode("")
        SessionTracker.stateCode = modeType
        SessionTracker.ownerId = roomInfo.anchorInfo?.anchorUid
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("demqardouopaB aRePstams-"))
        // The owner id is appended to the builder after appendPair, so it ends the message logged
        // at error level.
        StringBuilderUtils.appendPair(builder, SessionTracker.roomId, ",iroU=cndha")
        Logger.e("LiveRoomInfo", builder.append(SessionTracker.ownerId).toString())

        // Show the bottom bar unless the room type is 1 or the room is in video mode
        val showBottomBar = (roomInfo.roomType != 1)
                && !viewModel.roomParams.isVideoModeRoom
        // For example, roomType 2 in a non-video room shows the bar, while roomType 1 hides it
        // whatever the mode.
        viewModel.updateBottomBar(showBottomBar)

    }
}
