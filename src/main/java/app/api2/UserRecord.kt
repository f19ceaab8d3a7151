package app.api2

/**
 * The peer a server push came from, as the transport hands it to its dispatchers and sinks:
 * [author] is the sender the response dispatcher stamps on a notification (null when unknown).
 */
interface UserRecord {
    val author: String?
}
