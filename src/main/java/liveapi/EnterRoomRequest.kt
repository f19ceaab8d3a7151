package liveapi

import app.live2.RoomTarget

/** A request to enter a live room: where it was started from and the room to enter. */
class EnterRoomRequest(val from: String, val target: RoomTarget)
