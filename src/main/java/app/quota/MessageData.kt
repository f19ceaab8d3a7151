/*
 * Bundles a title, an optional sender, a message type and strategy, optional AccountInfo2 text,
 * SessionInfo attachments and string extras; every field has a default, and both enums start at
 * their NONE constants.
 */
package app.quota

import StringDecoder.StringDecoder as StringDecoder2
import app.proto2.MessageStrategyType as MessageStrategy
import app.proto2.MsgType as MessageType

data class MessageData(
    val title: String = StringDecoder2.decode(""),
    val sender: UserPackage? = null,
    val messageType: MessageType = MessageType.MSG_TYPE_NONE,
    val strategy: MessageStrategy = MessageStrategy.MESSAGE_STRATEGY_TYPE_IGNORE_NONE,
    val text: AccountInfo2? = null,
    val attachments: List<SessionInfo> = emptyList(),
    val extras: Map<String, String> = emptyMap()
)
