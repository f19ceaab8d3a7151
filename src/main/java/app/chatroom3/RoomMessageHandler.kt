/*
 * Handles single messages that ChatRoomManager2's listener passes on. A message is processed only
 * when its session id equals the room id in ChatRoomManager2.roomInfo, so nothing is handled
 * before an enter result has set roomInfo; other messages are only logged. For custom messages,
 * subtype 10000 parses the attachment and subscribes its data with NotifyDispatcher. Subtype 1016
 * stores a popup in FeatureFlags and posts it on EventBus for eligible users.
 */
package app.chatroom3

import app.wire.render.ListAppenders as CallMediaHelper
import app.core4.Logger as LogModule
import app.dispatch2.AppUtils
import app.device2.JsonUtils
import app.event2.EventBus
import app.live.ctrl.ValueBox
import app.live.model2.RankPopup
import app.result2.Outcome
import app.chatroom.RoomDataPayload
import app.notify4.NotifyDispatcher
import app.ui12.FeatureFlags
import app.user3.UserManager
import app.liveroom.RoomViewModel
import StringDecoder.StringDecoder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum

object RoomMessageHandler : (Any?) -> Unit {
  override fun invoke(m: Any?) {
    val message = m as ChatRoomMessage
    val ext = message.content
    LogModule.Logger.d(
            StringDecoder.decode("GanamoobahraoRMeClgtl"),
            StringDecoder.decode("oescusie =e sresbMsvgyebvtaeescRscepue:") + 
                "${message.subtype}"+ StringDecoder.decode(" nsesso=di I") + 
                "${message.sessionId}" + StringDecoder.decode(",rodIo=m") + 
                "${ChatRoomManager2.roomInfo?.roomId} $ext"
        )
    when (message.sessionId) {
      // While roomInfo is null, a message with a non-null session id falls through to the logging
      // branch.
      ChatRoomManager2.roomInfo?.roomId -> {
        val presenter = Outcome<RoomViewModel>()
        presenter.code = 4
        // type becomes the value given to RoomViewModel: 10000 or 39 for the two handled subtypes,
        // and 100 for any other subtype or non-custom message.
        val type = when (message.msgType) {
          MsgTypeEnum.custom -> {
            when (message.subtype) {
              10000 -> {
                LogModule.Logger.d(
                                    StringDecoder.decode("GanamoobahraoRMeClgtl"),
                                    StringDecoder.decode("TMYN_:_MOOBEPPC ")
                                        + "${message.attachStr}"
                                )
                // A null or blank attachment skips parsing, and if the payload's getData() is
                // null, nothing is subscribed.
                if (!message.attachStr.isNullOrBlank()) {
                  val data = JsonUtils
                    .gson.fromJson(message.attachStr, RoomDataPayload::class.java)
                    .getData()
                  data?.let {
                    NotifyDispatcher.subscribe(data)
                  }
                }
                10000
              }
              1016 -> {
                // The popup is stored and posted only for interviewees or users with private calls
                // enabled, but subtype 1016 still yields 39 for everyone else.
                if (AppUtils.isCurrentUserInterviewee() || UserManager.isPrivateCallEnabled) {
                  message.remoteExtension?.let {
                    val map = it as HashMap<String, Any>
                    // The extension map is serialised to JSON and read back as a RankPopup, then
                    // serialised again for storage, so the stored text keeps only the fields
                    // RankPopup maps.
                    val jsonString = JsonUtils.toJson(message.remoteExtension)
                    val livePopup = JsonUtils.gson.fromJson(jsonString, RankPopup::class.java)
                    FeatureFlags.KvStore.putValue(
                                            true,
                                            StringDecoder.decode("nsed_aogwem__vseoagt_h")
                                        )
                    FeatureFlags.KvStore.putValue(
                                            JsonUtils.toJson(livePopup),
                                            StringDecoder.decode("iirs_kn_ceonnd_maaiatug_")
                                        )
                    EventBus.post(ValueBox(4191, livePopup))
                  }
                }
                39
              }
              else -> {
                100
              }
            }
          }
          else -> {
            100
          }
        }
        presenter.value = RoomViewModel(type)
      }
      else -> {
        CallMediaHelper.appendAndLog(
                    StringBuilder(
                                    StringDecoder.decode("cmoasdorkstebs_raIdcn taao:ichDire.=_lloar")
                                ).append("${message.sessionId}")
                            .append(StringDecoder.decode(",o=.oonodIrIormmf")),
                    ChatRoomManager2.roomInfo?.roomId,
                    StringDecoder.decode("GanamoobahraoRMeClgtl")
                )
      }
    }
  }
}
