/*
 * Routes room callbacks to the chat fragment by a numeric code. Code 0 pushes the message into the
 * fragment's message flow, 1 and 3 post tasks to its handler, 2 and 4 react to moderator lists,
 * and 5 starts a mic-event coroutine in the fragment's lifecycle scope. Codes outside 0 to 5 are
 * ignored, and a null message on code 0 is dropped.
 */
package app.live.room5

import androidx.lifecycle.coroutineScope

import app.upload4.LiveEvent
import app.dispatch4.LiveRoomTask
import app.live.message.RoomMessage
import app.live.update.RoomUpdate
import app.notify.RoomEvents

import kotlinx.coroutines.launch

class LiveEventDispatcher(
    private val host: LiveRoomChatFragment
) : Function3<Int, RoomMessage?, RoomUpdate?, Unit> {
    override fun invoke(code: Int, message: RoomMessage?, update: RoomUpdate?) {
        val fragment = host
        when (code) {
            0 -> message?.let { fragment.messageFlow.tryEmit(it) }
            1 -> fragment.handler.post(LiveEvent(5, message, fragment))
            2 -> {
                if (update != null && update.moderatorIds != null) {
                    RoomEvents.emit(4111, null)
                }
            }
            3 -> {
                fragment.handler.post(LiveRoomTask(4, fragment, update))
                LiveRoomChatFragment.applyRoomUpdate(update, fragment)
            }
            4 -> {
                // This only sets the moderator flag when the current user's id is listed; the flag
                // is never cleared here.
                if (update?.moderatorIds?.any { it == fragment.roomInfo.currentUser.userId() } == true) {
                    fragment.roomInfo.moderatorFlag.update(true)
                }
                LiveRoomChatFragment.applyRoomUpdate(update, fragment)
            }
            5 -> fragment.lifecycle.coroutineScope.launch(block = MicEventCoroutine(update, fragment))
        }
    }
}
