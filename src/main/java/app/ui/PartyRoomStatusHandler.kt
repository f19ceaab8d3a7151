/*
 * Reacts to a user's party room status by entering that live room through LiveRoomService. Which
 * enterRoom call is made depends on whether the logged-in user is the room's anchor. Nothing
 * happens when the status is null or when SessionManager reports an active session.
 */
package app.ui

import account.isSameUser
import live.audit.LiveRoomService
import app.calltask.SessionManager
import app.user3.UserManager
import app.call.preview.UserProfileActivity
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.user.PartyRoomStatusInfo

class PartyRoomStatusHandler(
    val host: UserProfileActivity,
    val userState: UserProfileActivity
) : Function1<PartyRoomStatusInfo?, Unit> {
    override fun invoke(info: PartyRoomStatusInfo?) {
        if (info == null) return
        val sm = SessionManager.Holder.getInstance()
        // Entering a room is skipped while any session is active, so a party room is never opened
        // on top of one.
        if (sm.isAnyActive()) return
        // The anchor opens the own room, everyone else joins the anchor's room
        if (isSameUser(UserManager.instance, info.anchorUid)) {
            val j = ServiceLocator.get(LiveRoomService::class.java)
            // The user flag is true only when svgaLazy holds a value whose isUser is true, so a
            // missing value passes false.
            LiveRoomService.LiveRoomServiceDefaults.enterRoom(j, host, StringDecoder.decode("frmf_suenori_o"), userState.svgaLazy.value?.isUser == true, 0, 0, 24)
        } else {
            val j = ServiceLocator.get(LiveRoomService::class.java)
            j.enterRoom(
                host,
                UserInfo().apply {
                    uid = info.anchorUid ?: StringDecoder.decode("")
                    liveId = info.liveId ?: StringDecoder.decode("")
                },
                StringDecoder.decode("frmf_suenori_o"),
                info.roomType
            )
        }
    }
}
