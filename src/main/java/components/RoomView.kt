package components

/** A room component whose views can be put back to their empty state before the room is entered again. */
interface RoomView {
    /** Clears what the component shows; [extra] is an optional hint of the caller (null: a plain reset). */
    fun resetView(extra: Any?)
}
