package app.chatroom.api

import app.result2.Outcome
import app.room.RoomListener

/**
 * Hears a live room's chat-room events: connecting, connected, the mic seats changing, the room's
 * current music, a user leaving (and whether they left the mic too). Every callback does nothing
 * unless the listener overrides it.
 */
interface RoomEventListener<T> : RoomListener {
    /** The room is ready to join (EnterRoomFragment retries its join on it). */
    fun onRoomReady() {}

    fun onConnecting(outcome: Outcome<T>) {}

    fun onConnected(outcome: Outcome<T>) {}

    fun onMicStateChanged(outcome: Outcome<T>) {}

    fun onCurrentMusic(outcome: Outcome<T>) {}

    fun onUserLeft(userId: String, leaveMic: Boolean) {}
}
