package app.call.message2

import app.chat.attachment.CallAttachment
import app.chat.attachment.CallMessage
import app.chat.model.MessagePair
import app.core4.Logger
import app.event2.EventBus
import com.netease.nim.base.common.NimHelper
import com.netease.nim.uikit.common.util.TimeUtil
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import StringDecoder.StringDecoder

object MessageHelper {

    /**
     * Kotlin's lazy runs NimHelper.msgService() once on first access and keeps the result, a null
     * one included, so it is never fetched again.
     */
    private val msgServiceHolder: MsgService? by lazy {
        NimHelper.msgService()
    }

    /**
     * Keys are nullable, so a null sessionId is stored under the null key; recording a session
     * again overwrites its earlier time.
     */
    val sentTimes: HashMap<String?, Long> by lazy {
        hashMapOf<String?, Long>()
    }

    fun recordSessionTime(sessionId: String?) {
        sentTimes[sessionId] = TimeUtil.currentTimeMillis()
    }

    // Only call messages qualify; the call attachment's own direction value
    // (or the message direction otherwise) is compared with the message direction.
    fun shouldSendReceipt(message: IMMessage?): Boolean {
        if (message == null || (message.attachment !is CallMessage && message.attachment !is CallAttachment)) {
            return false
        }
        val attachment = message.attachment
        // A CallAttachment takes the MsgDirectionEnum from the message, which never equals 1, so
        // such messages qualify unless outgoing.
        val direction: Any? = if (attachment is CallMessage) {
            attachment.direct
        } else {
            message.direct
        }
        if (direction != null) {
            // For example, a CallMessage whose direct is 1 on an incoming message returns false.
            if (direction == 1) {
                return message.direct != MsgDirectionEnum.In
            }
            return message.direct != MsgDirectionEnum.Out
        }
        // Reached only when a CallMessage has a null direct; then only incoming messages qualify.
        return message.direct == MsgDirectionEnum.In
    }

    @JvmStatic
    fun getMsgService(): MsgService? = msgServiceHolder

    fun queryRecentMessages(accidStr: String?, inCount: Int?, todo: String?) {
        Logger.log(
            StringDecoder.decode("MeaeeprsHeslg"),
            StringDecoder.decode("st it r txeunodea") + todo + StringDecoder.decode("  ") + inCount
        )

        if (accidStr.isNullOrEmpty() || todo.isNullOrEmpty()) {
            return
        }

        val msgService = getMsgService()
        // Offset 0 and a fixed limit of 20, so inCount only reaches the callback, not the query
        // size.
        msgService?.queryMessageList(accidStr, SessionTypeEnum.P2P, 0L, 20)
            ?.setCallback(ChannelMessageCallback(todo, inCount))
    }


    /**
     * The hang-up notice CallHandler sends once its hang-up call message is sent. The tree gives
     * neither the notice's content nor a sender for it (the IM stand-in sends no custom
     * notifications), so only a log line is written.
     */
    fun sendHangUpNotice(channelId: String, callType: Int, accountId: String) {
        Logger.d("MessageHelper", "hang-up notice not sent: $channelId $callType $accountId")
    }

    fun tagMessageLocally(property: String?, msg: IMMessage) {
        Logger.log(
            StringDecoder.decode("MeaeeprsHeslg"),
            StringDecoder.decode("st it r txeunodea") + property + StringDecoder.decode("   ") + msg +
                StringDecoder.decode("   ") + null
        )
        // Reusing an existing map keeps its earlier keys; the assignment below is needed when a
        // new map was made.
        val extension: MutableMap<String, Any> = msg.localExtension ?: LinkedHashMap<String, Any>()
        extension[StringDecoder.decode("sthwawoi_")] = true
        msg.localExtension = extension
        EventBus.post(MessagePair(null, msg))
        val msgService = getMsgService()
        // With a null service the flag stays in memory only, though the event was already posted.
        msgService?.updateIMMessage(msg)
    }
}
