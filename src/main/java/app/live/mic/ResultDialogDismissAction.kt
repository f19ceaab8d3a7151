package app.live.mic

/**
 * Dismissal of the pick-me result dialog (through DismissCallbackListener): stops the dialog's
 * auto-close countdown, which has nothing left to close.
 */
class ResultDialogDismissAction(private val holder: MelraRaRoomHolder) : () -> Unit {
    override fun invoke() {
        holder.countdownJob?.cancel()
        holder.countdownJob = null
    }
}
