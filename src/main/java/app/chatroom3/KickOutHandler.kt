/*
 * Routes a chat room kick-out event, which arrives untyped, to a presenter as event 1 after
 * logging the reason name. Both the ChatRoomManager2 room and WebUtils.defaultValue go to
 * secondaryPresenter, and every other room goes to activePresenter.
 */
package app.chatroom3

import app.chatroom2.WebUtils
import app.core4.Logger as LogModule
import StringDecoder.StringDecoder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent

object KickOutHandler : (Any?) -> Unit {
    override fun invoke(msg: Any?) {
        // Any argument that is not a ChatRoomKickOutEvent, null included, throws here.
        val event = msg as ChatRoomKickOutEvent
        val reasonName = event.reason.name
        LogModule.Logger.info(
            StringDecoder.decode("xRgaatrmChnae-oosMh"),
            StringDecoder.decode("kvsk, n:tcaEO niteruoe") + reasonName
        )
        when (val roomId = event.roomId) {
            ChatRoomManager2.roomId -> {
                ChatRoomManager.secondaryPresenter?.onRoomEvent(
                    event = 1,
                    kickOutEvent = event,
                )
            }
            WebUtils.defaultValue -> {
                ChatRoomManager.secondaryPresenter?.onRoomEvent(
                    event = 1,
                    kickOutEvent = event,
                )
            }
            else -> {
                ChatRoomManager.activePresenter?.onRoomEvent(
                    event = 1,
                    kickOutEvent = event,
                )
            }
        }
    }
}
