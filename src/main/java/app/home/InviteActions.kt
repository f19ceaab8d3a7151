/*
 * Turns the invite dialog's two choices into actions: joining enters the inviter's room, and
 * ignoring only reports an analytics event.
 */
package app.home

import android.app.Activity
import app.analytics4.EventBuilder
import app.service.ServiceLocator
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import log.api.Analytics
import router.LiveRouter

/** What the live-room invite dialog does: join the inviting room, or record that it was ignored. */
object InviteActions {
    /**
     * Builds a UserInfo with just the owner's uid and live id (empty when null), then enters that
     * room with the source "invite".
     */
    fun join(activity: Activity, data: GuideData) {
        val user = UserInfo()
        user.uid = data.ownerUid
        user.liveId = data.liveID ?: ""
        ServiceLocator.get(LiveRouter::class.java).enterRoom(activity, user, "invite", data.roomType, data.reportExt, 0)
    }

    fun ignore(data: GuideData) {
        Analytics.report(EventBuilder("live_invite_dialog").apply {
            put("action", "ignore")
            put("owner_uid", data.ownerUid)
        })
    }
}
