package events

/**
 * Asks to open a link (an app link or a web page).
 */
class ProtocolEvent(val url: String?)
