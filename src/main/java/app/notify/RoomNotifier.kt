package app.notify

import app.event2.AppEventBus
import app.live.ctrl.ValueBox

/**
 * Tells the room screens that something changed in the room (the party walls refresh on a
 * follow change, for example): posts a [ValueBox] with the event [code] and its [data] on the
 * app's event bus, where the room screens subscribe to them.
 */
object RoomNotifier {

    @JvmStatic
    fun notify(code: Int, data: Any?) {
        AppEventBus.post(ValueBox(code, data))
    }
}
