package app.chat

import StringDecoder.StringDecoder
import app.calltask.SessionManager
import app.service.ServiceLocator
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.user.PartyRoomStatusInfo
import live.audit.LiveRoomService

/**
 * The peer's live-room status that the chat's room button asked for (FollowClickListener): as the
 * profile's PartyRoomStatusHandler does for another user's room, nothing opens while a session is
 * active; otherwise the peer's room is entered with the source the chat's other room entry uses
 * (RoomDialogClickListener).
 */
class LiveRoomStatusHandler(val fragment: ChatFragment3) : (PartyRoomStatusInfo?) -> Unit {
    override fun invoke(info: PartyRoomStatusInfo?) {
        if (info == null) return
        if (SessionManager.Holder.getInstance().isAnyActive()) return
        val context = fragment.context ?: return
        ServiceLocator.get(LiveRoomService::class.java).enterRoom(
            context,
            UserInfo().apply {
                uid = info.anchorUid ?: StringDecoder.decode("")
                liveId = info.liveId ?: StringDecoder.decode("")
            },
            StringDecoder.decode("fcimo__tamrh"),
            info.roomType
        )
    }
}
