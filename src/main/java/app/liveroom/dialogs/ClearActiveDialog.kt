/*
 * Dismisses the tracked tabbed dialog, if there is one, and clears the reference.
 */
package app.liveroom.dialogs

object ClearActiveDialog : () -> Unit {
    override fun invoke() {
        TabbedDialogFragment.instance?.dismiss()
        TabbedDialogFragment.instance = null
    }
}
