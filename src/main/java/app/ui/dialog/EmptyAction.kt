package app.ui.dialog

/**
 * Callback that does nothing.
 */
object EmptyAction : () -> Unit {
    /**
     * It holds no state, so the one shared instance can be used anywhere.
     */
    override fun invoke() {}
}
