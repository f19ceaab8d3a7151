package liveapi

/** A request to enter a live room: where it was started from and the room to enter. */
class EnterRoomRequest(val from: String, val target: RoomTarget)

/** The room an [EnterRoomRequest] opens: its anchor's uid and the live session to join. */
class RoomTarget(val targetUid: String?, val liveId: String?)
