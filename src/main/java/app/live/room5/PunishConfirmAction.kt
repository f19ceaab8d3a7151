package app.live.room5

/**
 * The confirm button of the viewer's punish notice (LiveRoomFragment2.anchorPunishV2). The dialog
 * closes itself after this runs; the notice carries no action for the viewer (only the anchor's
 * PunishCmdHandler ends a call), so this does nothing.
 */
object PunishConfirmAction : () -> Unit {
    override fun invoke() {
    }
}
