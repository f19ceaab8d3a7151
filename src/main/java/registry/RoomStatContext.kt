package registry

/**
 * How the current live room was entered, for the room's stat reports: the entry source and the
 * anchor's tag from the room params, and the entry type. LiveRoomActivity sets them on entry; a
 * new room overwrites them.
 */
object RoomStatContext {
    var from: String = ""
    var anchorTag: String = ""
    var enterType: String = ""
}
