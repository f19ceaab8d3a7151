package events

/**
 * A new app version is available; info holds its ";"-separated texts (title and three lines).
 */
class VersionUpdateEvent(val info: String?)
