package app.live.ui

/** The live games dialog's dismiss callback: the tree gives nothing to do when it closes, so it does nothing. */
object DismissCallback : () -> Unit {
    override fun invoke() {
    }
}
