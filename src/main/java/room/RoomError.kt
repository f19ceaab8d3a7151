package room

/** A failed room request: the server's status code and message (null when the server sent none). */
class RoomError(val code: Int, val message: String?) {
    override fun toString(): String = "$code $message"
}
