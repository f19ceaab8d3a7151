package chatitem

import chatmodel.ChatMessage
import flowbus.RankingEvent

/** A ranking notice naming this room, in the chat (flowbus.RankingBus). */
class RankingMessage(val event: RankingEvent) : ChatMessage()
