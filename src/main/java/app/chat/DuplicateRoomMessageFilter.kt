/*
 * Thins an incoming batch of messages in place before the list panel adds it. A first pass hands
 * every message to the summon manager and drops action-3 call messages whose channel id already
 * appeared earlier in the batch. A second pass drops action-3 call records whose channel id
 * matches an action-3 call record already in the current list. Both passes remove through
 * iterators, so the caller's own list shrinks.
 */
package app.chat

import app.chat.attachment.CallMessage
import app.chat.attachment.CallRecord
import app.core4.LogModule
import app.util7.SummonManager
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import com.netease.nimlib.sdk.msg.model.IMMessage
import StringDecoder.StringDecoder

/**
 * 过滤新消息中频道重复的通话消息：新消息之间重复的，以及与当前列表中通话记录重复的。
 */
internal class DuplicateRoomMessageFilter : MessageListPanelEx.MessageFilter {
    override fun onFilter(currentMsgList: MutableList<IMMessage>?, newIncomeMsg: MutableList<IMMessage>?) {
        // If either list is null, nothing is removed and the summon manager sees no message.
        if (newIncomeMsg == null) return
        if (currentMsgList == null) return

        // This list holds the channel ids seen so far in the batch, including null. Two action-3
        // messages without room info therefore count as duplicates. For example, ids A, B, A keep
        // the first two messages and remove the third.
        val set = mutableListOf<String?>()
        val iterator = newIncomeMsg.iterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            // This runs before the duplicate check, so the summon manager also gets messages that
            // are removed just below.
            SummonManager.handleMessage(message, true)

            if (message.attachment is CallMessage) {
                val callMessage = message.attachment as CallMessage
                if (callMessage.action == 3) {
                    if (set.contains(callMessage.roomInfo?.channelId)) {
                        LogModule.Logger.ErrorLogger.d(
                            StringDecoder.decode("CmrtaFgtnahe"),
                            StringDecoder.decode("1:   iu,du") + message.uuid +
                                    StringDecoder.decode(",lh:Inne c da ") + callMessage.roomInfo?.channelId +
                                    StringDecoder.decode(", s: m g") + message.content + StringDecoder.decode(",! evorem")
                        )
                        iterator.remove()
                        continue
                    }
                    set.add(callMessage.roomInfo?.channelId)
                }
            }
        }

        // This pass iterates over the batch already thinned by the first pass, so removed messages
        // are not compared again.
        val incomeIterator = newIncomeMsg.iterator()
        while (incomeIterator.hasNext()) {
            val message = incomeIterator.next()
            if (message.attachment is CallRecord) {
                val noticeMessage = message.attachment as CallRecord
                if (noticeMessage.getAction() != 3) continue
                for (msg in currentMsgList) {
                    if (msg.attachment is CallRecord) {
                        val callRecord = msg.attachment as CallRecord
                        if (callRecord.getAction() != 3) continue
                        // Null room info on both sides also compares equal here.
                        if (callRecord.toRoomInfo()?.channelId == noticeMessage.toRoomInfo()?.channelId) {
                            LogModule.Logger.ErrorLogger.d(
                                StringDecoder.decode("CmrtaFgtnahe"),
                                StringDecoder.decode("2:   iu,du") + message.uuid +
                                        StringDecoder.decode(",lh:Inne c da ") + noticeMessage.toRoomInfo()?.channelId +
                                        StringDecoder.decode(", s: m g") + message.content + StringDecoder.decode(",! evorem")
                            )
                            incomeIterator.remove()
                            // One match is enough: the message is removed and the scan of the
                            // current list stops.
                            break
                        }
                    }
                }
            }
        }
    }
}
