/*
 * Click handler that calls onCancel on the listener, then dismisses the dialog.
 */
package app.ui.dialog

import android.view.View
import app.ui14.RtlDialog

class CancelDismissListener(
    private val callback: DialogActionListener,
    private val dialog: RtlDialog
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        callback.onCancel()
        dialog.dismiss()
    }
}
