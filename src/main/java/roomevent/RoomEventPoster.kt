package roomevent

import app.event2.EventBus
import app.live.ctrl.ValueBox

/** Posts room events: a (code, value) [ValueBox] on the app's event bus, heard by the room's ValueBox subscribers. */
object RoomEventPoster {
    @JvmStatic
    fun post(code: Int, value: Any?) {
        EventBus.post(ValueBox(code, value))
    }
}
