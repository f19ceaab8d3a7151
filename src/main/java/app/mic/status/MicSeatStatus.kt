package app.mic.status

/**
 * Whether the admin's or owner's own seat state is taken as enabled when the room info updates (LiveMicPresenter then
 * only posts the sound state). Nothing in the tree sets it, so it stays off and admins take the ordinary seat path.
 */
object MicSeatStatus {
    @JvmField
    var enabled: Boolean = false
}
