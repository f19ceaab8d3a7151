package app.live.model

/** A room status message (subtype 1007), parsed from the message extension. Holds no fields the app reads. */
class RoomStatusInfo
