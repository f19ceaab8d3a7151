package relays

import app.events6.EventRelay
import app.privateroom.RoomEntry

/**
 * The event relays the room presenters observe. [roomEvents] carries the private room's game updates
 * (RoomEntry) to LiveRoomHolder's GameStateHandler. No notice in the tree is decoded into a RoomEntry,
 * so nothing posts one yet and the relay stays silent.
 */
object EventRelays {
    class RoomEventRelay : EventRelay<RoomEntry, RoomEntry, RoomEntry>(0, { it }, { it })

    @JvmField
    val roomEvents = RoomEventRelay()
}
