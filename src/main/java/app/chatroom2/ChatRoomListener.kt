/*
 * Turns chat room events into bridge callbacks on the host. Messages for the current room are
 * forwarded by invokeCallback, except custom notices with subtype 10000. For those, the attachment
 * JSON is parsed and its data is handed to NotifyDispatcher. A code 2 passes the enter result data
 * on, and every status change is forwarded without a room check.
 */
package app.chatroom2

import StringDecoder.StringDecoder
import android.text.TextUtils
import app.chatroom.RoomDataPayload
import app.core4.Logger
import app.dispatch3.ErrorLog
import app.device2.JsonUtils
import app.notify4.NotifyDispatcher
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum

/**
 * Callbacks reach something only once the host's delegate is set, because invokeCallback on the
 * host is safe-called.
 */
class ChatRoomListener(@JvmField val host: ChatRoomHost) : ChatRoomListener2 {

    override fun onEnter(message: ChatRoomMessage?, code: Int, data: EnterChatRoomResultData?) {
        // Code 0 with a message is the message path and code 2 the enter result path; any other
        // code is ignored.
        if (code == 0 && message != null) {
            // Messages from a session other than the current room are dropped.
            if (CurrentChatRoom.id != message.sessionId) return
            val result = HashMap<Any?, Any?>()
            // Custom messages with subtype 10000 are dispatched instead of being forwarded.
            val systemNotice = message.msgType == MsgTypeEnum.custom && message.subtype == 10000
            if (systemNotice) {
                val attachStr = message.attachStr
                // A null or empty attachment is skipped. Parse errors are logged and not rethrown,
                // so the notice is simply dropped.
                if (!TextUtils.isEmpty(attachStr)) {
                    try {
                        val data = JsonUtils.gson.fromJson(attachStr, RoomDataPayload::class.java).getData()
                        // A null payload data is replaced by a decoded fallback string before
                        // dispatch.
                        NotifyDispatcher.subscribe(data ?: StringDecoder.decode(""))
                    } catch (e: Exception) {
                        ErrorLog.log("Derog s:acemdroe  eers", StringBuilder(), e, Logger, StringDecoder.decode("pasp rbe"))
                    }
                }
            }
            if (!systemNotice) {
                Logger.d(StringDecoder.decode("SmnascsiaarauBMeGlgeo"), StringDecoder.decode("gtghsa o am :eormmc") + message)
                result[StringDecoder.decode("mgs")] = message
                host.invokeCallback(StringDecoder.decode("nchyOfteseeitRvreiod"), result)
            }
        } else if (code == 2) {
            // When data is null, roomId is null, so the check passes only if CurrentChatRoom.id is
            // null too.
            if (CurrentChatRoom.id != data?.roomId) return
            Logger.d(StringDecoder.decode("SmnascsiaarauBMeGlgeo"), StringDecoder.decode("ge rmone:maer  ot") + data)
            val result = HashMap<Any?, Any?>()
            result[StringDecoder.decode("eoomt_rnre")] = data
            host.invokeCallback(StringDecoder.decode("nttREimooyrefon"), result)
            Logger.d(StringDecoder.decode("SmnascsiaarauBMeGlgeo"), StringDecoder.decode("emeaDoRottnar=") + data)
        }
    }

    override fun onStatusChange(data: ChatRoomStatusChangeData?) {
        val map = HashMap<Any?, Any?>()
        // The data may be null and is put into the map as it is.
        map[StringDecoder.decode("nnsemtl_utins_oai")] = data
        val callId = StringDecoder.decode("oagSntdsnnaheiutlCe")
        host.invokeCallback(callId, map)
    }
}
