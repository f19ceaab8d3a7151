/*
 * Runs after the user confirms clearing a team chat. It reports an analytics event carrying the
 * team id. If the message service is available, it clears the local and server history for the
 * team session and tells the open message list to drop its messages. A toast is shown either way.
 */
package app.chat2

import StringDecoder.StringDecoder as StringDecoder2
import app.core4.ToastHelper
import com.prirerex.lite.vibe.app.R
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import helpers.TrackEventHelper
import im.AppContext
import log.api.Analytics as EventReporter
import app.analytics4.EventBuilder as TrackEvent

/**
 * Holds the team id as a Long; it is turned into the string session id that the message service
 * and the message list panel use.
 */
class ClearChatHistoryAction(private val teamId: Long) : () -> Unit {

    override fun invoke() {
        val action = StringDecoder2.decode("cglam_esr")
        val groupId = teamId.toString()
        val event = TrackEvent(StringDecoder2.decode("cglam_esr"))
        TrackEventHelper.putParams("et_netcnoavi", event, action, "grui_odp", groupId)
        EventReporter.report(event)
        val tid = teamId.toString()
        val ste = SessionTypeEnum.Team
        val service: MsgService? = AppContext.msgService
        // With no service nothing is cleared, but the event has already been sent and the toast
        // below still shows.
        if (service != null) {
            service.clearChattingHistory(tid, ste, false)
            service.clearServerHistory(tid, ste, true)
            MessageListPanelHelper.getInstance().notifyClearMessages(tid)
        }
        ToastHelper.show(R.string.j8r)
    }
}
