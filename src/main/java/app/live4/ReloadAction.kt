package app.live4

/** Runs the holder's reload callback. */
internal class ReloadAction(private val host: CallbackHolder) : () -> Unit {
    /**
     * Calls onReload on every invocation and holds no state of its own.
     */
    override fun invoke() = host.onReload()
}
