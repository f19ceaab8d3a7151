package app.upload4

/**
 * Keeps the live wall position the viewer last opened a room from (ActionDispatcher tracks the
 * tapped cell before it enters the room); -1 until a cell is opened. Nothing in the tree reads
 * it back yet.
 */
class WallPositionTracker {
    var lastPosition: Int = -1
        private set

    fun track(position: Int) {
        lastPosition = position
    }
}
