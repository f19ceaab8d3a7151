package app.chatroom3

import app.chatroom2.ChatRoomListener2
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData

/**
 * The room event with the listener's defaults (ChatRoomListener.ChatRoomListenerDefaults): code -1,
 * no throwable, message, kick-out or enter result, event 0. Event 0 is a message, 1 a kick-out,
 * 2 entered, 3 enter failed, 4 enter exception.
 */
fun ChatRoomListener.onRoomEvent(
    errorCode: Int = -1,
    exception: Throwable? = null,
    message: ChatRoomMessage? = null,
    event: Int = 0,
    kickOutEvent: ChatRoomKickOutEvent? = null,
    enterResult: EnterChatRoomResultData? = null,
) = onRoomEvent(errorCode, exception, message, event, kickOutEvent, enterResult)

/** The game room's event with the listener's defaults (ChatRoomListener2.ChatRoomListenerDefaults). */
fun ChatRoomListener2.onRoomEvent(
    message: ChatRoomMessage? = null,
    event: Int = 0,
    enterResult: EnterChatRoomResultData? = null,
) = onEnter(message, event, enterResult)
