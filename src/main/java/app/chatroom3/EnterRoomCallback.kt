/*
 * Handles the result of a chat room enter request and routes it by room id to one of three
 * listeners held by ChatRoomManager. A success for the ChatRoomManager2 room goes to
 * secondaryPresenter, and one for WebUtils.defaultValue goes to roomConfig, both as event 2. Any
 * other room becomes the regular room, and earlier entered rooms are left first. Failures and
 * exceptions reach activePresenter as events 3 and 4, and each is also dispatched as an analytics
 * event with the session tracker ids and the top activity name.
 */
package app.chatroom3

import app.analytics4.EventBuilder
import app.core4.ActivityTracker
import app.core4.Logger as LogModule
import app.chatroom2.WebUtils
import app.live.listeners.SessionTracker
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import log.api.Analytics
import StringDecoder.StringDecoder

class EnterRoomCallback : RequestCallback<EnterChatRoomResultData> {

  override fun onSuccess(result: EnterChatRoomResultData?) {
    // A null result is dropped without notifying any listener.
    if (result != null) {
      // The branches are checked in order, so if the secondary id equalled WebUtils.defaultValue,
      // the secondary listener would take the result.
      when (result.roomId) {
        ChatRoomManager2.roomId -> {
          LogModule.Logger.info(
                            StringDecoder.decode("xRgaatrmChnae-oosMh"),
                            StringDecoder.decode("eotue-mnl raeacbchto-lgcossr s")
                        )
          ChatRoomManager.secondaryPresenter?.onRoomEvent(
                        event = 2,
                        enterResult = result,
                    )
        }
        WebUtils.defaultValue -> {
          LogModule.Logger.info(
                            StringDecoder.decode("xRgaatrmChnae-oosMh"),
                            StringDecoder.decode("emrc tcgoscues-s-rn meeahtoa")
                        )
          ChatRoomManager.roomConfig?.onRoomEvent(
                        event = 2,
                        enterResult = result,
                    )
        }
        else -> {
          // Only one regular room is kept; leave the others before registering this one
          if (ChatRoomManager.enteredRooms.size > 0) {
            ChatRoomManager.exitOtherRooms(result.roomId)
            LogModule.Logger.info(
                            StringDecoder.decode("xRgaatrmChnae-oosMh"),
                            StringDecoder.decode("crroucenaeo  rtlr")
                        )
          }
          // Stored after the other rooms are left, so enteredRooms ends up holding this room;
          // RoomMessagesHandler only queues and delivers messages for ids present in this map.
          ChatRoomManager.enteredRooms[result.roomId] = result
          LogModule.Logger.info(
                        StringDecoder.decode("xRgaatrmChnae-oosMh"),
                        StringDecoder.decode("ean rmrhctoeto =") + result.roomId + StringDecoder.decode(" scseusc")
                    )
          ChatRoomManager.activePresenter?.onRoomEvent(
                        event = 2,
                        enterResult = result
                    )
          // Set after the presenter has been notified; StatusChangeHandler also changes this flag
          // when regular rooms report login, logout or kick statuses.
          ChatRoomManager.roomJoined = true
        }
      }
    }
  }

  override fun onFailed(code: Int) {
    LogModule.Logger.e(
            StringDecoder.decode("xRgaatrmChnae-oosMh"),
            StringDecoder.decode("edc o:orerr") + code
        )
    // Failures always go to activePresenter, whichever room was being entered.
    ChatRoomManager.activePresenter?.onRoomEvent(errorCode = code, event = 3)
    val event = EventBuilder(StringDecoder.decode("n_cioom_tamrh"))
    event.putParam(StringDecoder.decode("tyep"), StringDecoder.decode("odnfli_ea"))
    event.putParam(StringDecoder.decode("coed"), code.toString())
    event.putParam(StringDecoder.decode("room_id"), SessionTracker.roomId.toString())
    event.putParam(StringDecoder.decode("live_id"), SessionTracker.liveId.toString())
    event.putParam(StringDecoder.decode("meoeytdp_"), SessionTracker.stateCode.toString())
    // If there is no top activity, the chain yields null and toString() gives the text "null", so
    // the page parameter is never absent.
    val topActivityName: String = ActivityTracker.getTopActivity()?.componentName?.shortClassName.toString()
    event.putParam(StringDecoder.decode("paeg"), topActivityName)
    Analytics.EventDispatcher.dispatch(event)
  }

  override fun onException(exception: Throwable?) {
    ChatRoomManager.activePresenter?.onRoomEvent(
            exception = exception,
            event = 4
        )
    val event = EventBuilder(StringDecoder.decode("n_cioom_tamrh"))
    event.putParam(StringDecoder.decode("tyep"), StringDecoder.decode("otce_xpnoeni"))
    // A null exception is recorded as the text "null" in the same way.
    event.putParam(StringDecoder.decode("enxeitcop"), exception.toString())
    event.putParam(StringDecoder.decode("room_id"), SessionTracker.roomId.toString())
    event.putParam(StringDecoder.decode("live_id"), SessionTracker.liveId.toString())
    event.putParam(StringDecoder.decode("meoeytdp_"), SessionTracker.stateCode.toString())
    val topActivityName: String = ActivityTracker.getTopActivity()?.componentName?.shortClassName.toString()
    event.putParam(StringDecoder.decode("paeg"), topActivityName)
    Analytics.EventDispatcher.dispatch(event)
  }
}
