package app.result3

import app.result2.Outcome
import app.room.RoomListener

/**
 * Hears how joining a live room's chat room goes: the room is ready to join, each result of a join
 * attempt (success, failure, retry) and the room's live status changing.
 * Every callback does nothing unless the listener overrides it.
 */
interface ResultListener<T> : RoomListener {
    fun onRoomReady() {}

    fun onSuccess(outcome: Outcome<T>) {}

    fun onFailure(outcome: Outcome<T>) {}

    fun onRetry(outcome: Outcome<T>) {}

    fun onLiveStatusChanged(liveId: String, active: Boolean) {}
}
