/*
 * Keeps one secondary chat room apart from the regular rooms that ChatRoomManager tracks.
 * enterRoom records the room id, sends an enter request carrying the current user's nick and
 * avatar, and then installs a listener as ChatRoomManager.secondaryPresenter. That listener hands
 * event 0 messages to RoomMessageHandler. On an event 2 enter result for the recorded id, it
 * stores the room info that RoomMessageHandler later matches message session ids against.
 */
package app.chatroom3

import app.core4.Logger as LogModule
import app.user3.UserManager
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import StringDecoder.StringDecoder

object ChatRoomManager2 {
  var roomInfo: ChatRoomInfo? = null
  var roomId = StringDecoder.decode("")

  fun enterRoom(uid: String) {
    roomId = uid
    val enterRequest = EnterChatRoomData(uid).apply {
      setNick(UserManager.getCurrentUser()?.nickName)
      setAvatar(UserManager.getCurrentUser()?.avatarUrl)
      setExtension(null)
    }
    ChatRoomManager.enterRoom(enterRequest, 2)
    ChatRoomManager.secondaryPresenter = object : ChatRoomListener {
      override fun onRoomEvent(
        errorCode: Int,
        exception: Throwable?,
        message: ChatRoomMessage?,
        event: Int,
        kickOutEvent: ChatRoomKickOutEvent?,
        enterResult: EnterChatRoomResultData?
      ) {
        when (event) {
          0 -> {
            message?.let {
              messageHandler.invoke(it)
            }
          }
          2 -> {
            // Enter results for any other room are ignored, so a late result for an earlier id
            // cannot overwrite roomInfo.
            if (roomId != enterResult?.roomId) return
            LogModule.Logger.d(
                            StringDecoder.decode("GanamoobahraoRMeClgtl"),
                            StringDecoder.decode("gnm oe ralor:beto l")+ enterResult
                        )
            roomInfo = enterResult?.roomInfo
          }
        }
      }

      override fun onStatusChanged(statusChangeData: ChatRoomStatusChangeData?) {
      }
    }
  }

  val messageHandler: (Any?) -> Unit = RoomMessageHandler
}
