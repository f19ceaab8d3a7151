/*
 * Routes a chat room status change by room id: WebUtils.defaultValue goes to roomConfig, the
 * ChatRoomManager2 room goes to secondaryPresenter, and any other room is handled here. For those
 * rooms, the status updates ChatRoomManager.roomJoined, and some statuses are reported to
 * ChatRoomManager.onRoomStatusChanged with a code. activePresenter then receives the raw change
 * for every status.
 */
package app.chatroom3

import app.chatroom2.WebUtils
import app.core4.Logger as LogModule
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import live.audit.LiveRoomActions

object StatusChangeHandler : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val statusChangeData = event as ChatRoomStatusChangeData
        if (statusChangeData.roomId == WebUtils.defaultValue) {
            ChatRoomManager.roomConfig?.onStatusChange(statusChangeData)
        } else if (statusChangeData.roomId == ChatRoomManager2.roomId) {
            ChatRoomManager.secondaryPresenter?.onStatusChanged(statusChangeData)
        } else {
            val status = statusChangeData.status
            // containsRoom is only logged; the status is handled even for a room that is not in
            // enteredRooms.
            val containsRoom = ChatRoomManager.enteredRooms.containsKey(statusChangeData.roomId)

            LogModule.Logger.info(StringDecoder.decode("xRgaatrmChnae-oosMh"), StringDecoder.decode("c=otninsa")+"$containsRoom"+StringDecoder.decode(",teals ousissttaubnrrSeOe :vnt")+"$status")

            // Only the UNLOGIN branch uses code, after replacing -1 with the service's enter error
            // code when one is available.
            var code = -1
            when (status) {
                StatusCode.LOGINED -> {
                    ChatRoomManager.roomJoined = true
                    LogModule.Logger.info(
                        StringDecoder.decode("xRgaatrmChnae-oosMh"),
                        StringDecoder.decode("cmsaoeococlh_gr__nssitu"),
                    )
                }
                StatusCode.UNLOGIN -> {
                    ChatRoomManager.roomJoined = false
                    // A null service or a null error code leaves -1.
                    code = NimHelper.chatRoomService()?.getEnterErrorCode(statusChangeData.roomId) ?: -1
                    LogModule.Logger.e(
                        StringDecoder.decode("xRgaatrmChnae-oosMh"),
                        StringDecoder.decode("cmihucrgto_,_=ol_neoodna")+"$code"
                    )
                    ChatRoomManager.onRoomStatusChanged(statusChangeData, code)
                }
                // Fixed codes tell the causes apart: -100 for a broken network, -101 for a
                // kick-out and -102 for a kick by another client; NET_BROKEN leaves roomJoined
                // unchanged.
                StatusCode.NET_BROKEN -> {
                    ChatRoomManager.onRoomStatusChanged(statusChangeData, -100)
                }
                StatusCode.KICKOUT -> {
                    ChatRoomManager.roomJoined = false
                    ChatRoomManager.onRoomStatusChanged(statusChangeData, -101)
                    LogModule.Logger.e(
                        StringDecoder.decode("xRgaatrmChnae-oosMh"),
                        StringDecoder.decode("cmuotkt_ior_kahc_o")
                    )
                }
                StatusCode.KICK_BY_OTHER_CLIENT -> {
                    ChatRoomManager.roomJoined = false
                    ChatRoomManager.onRoomStatusChanged(statusChangeData, -102)
                    LogModule.Logger.e(
                        StringDecoder.decode("xRgaatrmChnae-oosMh"),
                        StringDecoder.decode("cmyctcehir_bekl_i_ah_ookttnor_")
                    )
                    // Only a kick by another client is also reported to LiveRoomActions.
                    ServiceLocator.get(LiveRoomActions::class.java).onKickedOut(
                        StringDecoder.decode("cmyctcehir_bekl_i_ah_ookttnor_")
                    )
                }
                // NEED_RECONNECT and LOGOUT never call onRoomStatusChanged; NEED_RECONNECT only
                // logs, and LOGOUT only clears roomJoined.
                StatusCode.NEED_RECONNECT -> {
                    LogModule.Logger.e(StringDecoder.decode("xRgaatrmChnae-oosMh"), StringDecoder.decode("cmehnnrrt__o_tndeccooeea"))
                }
                StatusCode.LOGOUT -> {
                    ChatRoomManager.roomJoined = false
                    LogModule.Logger.e(
                        StringDecoder.decode("xRgaatrmChnae-oosMh"),
                        StringDecoder.decode("cmhl_uooo_otagrt")
                    )
                }
                else -> {
                }
            }
            // Runs after the when for every status, including statuses with no branch.
            ChatRoomManager.activePresenter?.onStatusChanged(statusChangeData)
        }
    }
}
