package app.live4

/** Callback that does nothing */
private object NoOpAction : () -> Unit {
    /**
     * Used where a () -> Unit is required; invoking it has no effect.
     */
    override fun invoke() {}
}
