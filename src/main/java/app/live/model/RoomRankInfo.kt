package app.live.model

/** A room rank message (subtypes 1009/1010), parsed from the message extension. Holds no fields the app reads. */
class RoomRankInfo
