/*
 * Wraps a dialog so invoking it dismisses it, allowing state loss.
 */
package app.live.ui

class DismissAction(private val dialog: GiftDialogFragment2) : () -> Unit {
    override fun invoke() { dialog.dismissAllowingStateLoss() }
}
