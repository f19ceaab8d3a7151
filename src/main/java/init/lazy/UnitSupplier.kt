package init.lazy

/**
 * Shared no-op callback for callers that need a () -> Unit.
 */
internal object UnitSupplier : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
