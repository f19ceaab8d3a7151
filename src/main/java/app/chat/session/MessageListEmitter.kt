/*
 * Sends one fixed message list into a producer channel, suspending until the channel accepts it.
 */
package app.chat.session

import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.channels.ProducerScope

class MessageListEmitter(
    private val producer: ProducerScope<List<IMMessage>>,
    private val messages: List<IMMessage>,
) {
    suspend fun emit() {
        producer.send(messages)
    }
}
