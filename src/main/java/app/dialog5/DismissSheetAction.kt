/*
 * A no-argument callback that dismisses the given BottomListDialog when invoked.
 */
package app.dialog5

import app.ui.dialog.BottomListDialog

class DismissSheetAction(private val dialog: BottomListDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
