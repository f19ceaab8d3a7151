package app.websocket

/** Told when the long connection's status (WebSocketClient's AliveStatus) changes. */
fun interface StatusListener {
    fun onStatusChanged()
}
