package events

/** Posted when the user's room task asks the viewer to leave the live room. */
class RoomUserTaskEvent
