package app.eventlog

import app.core4.Logger
import app.event2.EventBus
import liveevents.LiveRoomEvent

/** The chat room's event log: writes a built line with its value, and posts a bare room event code. */
object EventLogHelper {
    @JvmStatic
    fun logWith(builder: StringBuilder, value: String?, tag: String?) {
        Logger.d(tag, builder.append(value).toString())
    }

    @JvmStatic
    fun postCode(code: Int, data: Any?) {
        EventBus.post(LiveRoomEvent(code, data))
    }
}
