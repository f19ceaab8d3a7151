package app.dialog.internal

/**
 * Chains two actions: the one that was already set (if any) runs first, then the added one. Used
 * to wrap a dialog's existing dismiss callback without losing it.
 */
class CombinedAction(
    private val first: (() -> Unit)?,
    private val second: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        first?.invoke()
        second()
    }
}
