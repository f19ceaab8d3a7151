package app.live.model

/** A room broadcast (subtype 1011), parsed from the message extension and posted on the EventBus. Holds no fields the app reads. */
class RoomBroadcast
