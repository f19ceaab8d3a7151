package app.call.ui5

/**
 * The outgoing-call animation layout's cancel callback (CallAnimLayout.onCancelCallback, run when
 * its big icon's hide animation ends). The tree doesn't say what the waiting screen does then, so
 * it does nothing: the layout itself hides the icon and restarts its timing.
 */
class AnimEndCallback(private val fragment: CallStatusFragment) : () -> Unit {
    override fun invoke() {
    }
}
