package app.task

/** Posted when the anchor's room tasks changed (the room task notice): task views reload. */
class AnchorTaskUpdateEvent
