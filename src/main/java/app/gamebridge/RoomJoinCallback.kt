package app.gamebridge

/** Told whether a chat-room game joined its room: [onSuccess], or [onStatus] with the failure. */
interface RoomJoinCallback {
    /** The join failed with [status] and the server's [msg]. */
    fun onStatus(status: Int, msg: String?)

    fun onSuccess()
}
