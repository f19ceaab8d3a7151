package app.live.mic

/**
 * End of the pick-me result dialog's auto-close countdown (the completion MelraRaRoomHolder hands
 * CountdownFlows.collectTicks): when the ten ticks have run out, the dialog still open is closed. A
 * cancelled countdown (the dialog was dismissed first, ResultDialogDismissAction) closes nothing.
 */
class ResultDialogCountdownAction(private val holder: MelraRaRoomHolder) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) return
        holder.melraRaDialog?.dismiss()
        holder.melraRaDialog = null
    }
}
