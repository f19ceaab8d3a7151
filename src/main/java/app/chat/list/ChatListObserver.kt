package app.chat.list

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.channels.ProducerScope

/**
 * Incoming-message observer of a callbackFlow (MessageObserverFlow registers it with the IM SDK's
 * message observer service): each batch of received messages is sent into the flow's channel.
 * [kind] is the variant the registering code picked; every variant forwards the batch unchanged.
 */
class ChatListObserver(
    private val scope: ProducerScope<List<IMMessage>>,
    private val kind: Int,
) : Observer<List<IMMessage>> {
    override fun onEvent(messages: List<IMMessage>) {
        scope.trySend(messages)
    }
}
