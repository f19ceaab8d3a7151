package app.roomevents

import StringDecoder.StringDecoder
import app.analytics4.EventLogger

/**
 * The room events a list reports when the user joins a room from it (ListenerHub: the private room list's row tap;
 * declared nowhere in the tree): the action, where it came from (the room's theme) and where it goes (the room key),
 * through the tree's room event logger (EventLogger.logEvent: name, from, to). The event's layout is the
 * logger's own.
 */
object RoomEventLogger {
    fun onJoinPrivateRoom(eventContent: String, eventFrom: String, eventTo: String) {
        EventLogger.logEvent(eventContent, eventFrom, eventTo, StringDecoder.decode(""))
    }
}
