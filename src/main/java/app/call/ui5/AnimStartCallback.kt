package app.call.ui5

/**
 * The outgoing-call animation layout's visible callback (CallAnimLayout.onVisibleCallback, run each
 * time the layout becomes visible). The tree doesn't say what the waiting screen does then, so it
 * does nothing.
 */
object AnimStartCallback : () -> Unit {
    override fun invoke() {
    }
}
