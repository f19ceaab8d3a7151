/*
 * Extension for a producer scope that registers a ChatListObserver for received NIM messages and
 * keeps the producer open until collection is cancelled.
 */
package app.chat.session

import app.chat.list.ChatListObserver
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class MessageObserverFlow {
    suspend fun ProducerScope<List<IMMessage>>.observeMessages() {
        val observer = ChatListObserver(this, 1)
        val observeService = NimHelper.getService(MsgServiceObserve::class.java)
        observeService?.observeReceiveMessage(observer, true)
        // Unregisters the same observer by passing false on close, so it does not outlive the
        // flow.
        awaitClose {
            observeService?.observeReceiveMessage(observer, false)
        }
    }
}
