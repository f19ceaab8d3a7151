package app.ids

/**
 * A group's status as the local group records keep it (Room.holder, printed as its status):
 * stored as 0 for NORMAL and 1 for DISMISS, a dissolved group.
 */
enum class ExtraData {
    NORMAL,
    DISMISS,
}
