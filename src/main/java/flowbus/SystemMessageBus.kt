package flowbus

import app.events6.EventRelay

/**
 * The live room's system message stream: LiveRoomChatFragment shows each message's text as a tip.
 * Nothing in the tree publishes one yet (a relay for the push that would).
 */
class SystemMessageBus : EventRelay<SystemMessageEvent, SystemMessageEvent, SystemMessageEvent>(0, { it }, { it }) {
    companion object {
        @JvmField
        val instance = SystemMessageBus()
    }
}

/** One system message of the room: its [text] (null when it has none). */
class SystemMessageEvent(val text: String?)
