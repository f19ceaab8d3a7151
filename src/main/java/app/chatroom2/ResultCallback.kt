package app.chatroom2

/** Told the game status the page reports, with the data map that came with it. */
fun interface ResultCallback {
    fun onResult(status: String?, data: Map<*, *>?)
}
