package app.model.data

/** Event bus message: A heartbeat of the chat connection. */
class HeartBeatEvent
