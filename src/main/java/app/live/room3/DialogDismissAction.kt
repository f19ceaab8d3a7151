/*
 * Dismisses the owner's pkDialog when invoked, and does nothing if no dialog is set.
 */
package app.live.room3

class DialogDismissAction(private val owner: AnchorLiveController) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        val dialog = owner.pkDialog
        dialog?.dismiss()
    }
}
