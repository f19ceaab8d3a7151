/*
 * Click handler that passes the dialog to onAccept and then dismisses it.
 */
package app.ui.dialog

import android.view.View
import app.ui14.RtlDialog

class ConfirmDismissListener(
    private val callback: DialogActionListener,
    private val dialog: RtlDialog
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        callback.onAccept(dialog)
        dialog.dismiss()
    }
}
