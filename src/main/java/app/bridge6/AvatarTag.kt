package app.bridge6

/**
 * The kind of a bridge event sent to the web page: its [payload] is the event name
 * BridgeRequestHandler wraps each request under (GameRewardEvent's "event").
 */
interface AvatarTag {
    val payload: String
}
