package app.roomstate

/**
 * The room state code the face-check report sends with its other counters. Nothing in the tree
 * sets it, so it stays 0.
 */
object RoomState {
    @JvmField
    var code: Int = 0
}
