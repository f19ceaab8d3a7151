package app.live.model

/** A room notice (subtype 1005), parsed from the message extension and posted as room event 4162. Holds no fields the app reads. */
class RoomNotice
