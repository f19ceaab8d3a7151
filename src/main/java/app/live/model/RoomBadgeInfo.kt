package app.live.model

/** A room badge message (subtype 1017), parsed from the message extension. Holds no fields the app reads. */
class RoomBadgeInfo
