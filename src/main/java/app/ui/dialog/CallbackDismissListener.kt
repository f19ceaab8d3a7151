/*
 * Click handler that calls onNegative on the listener, then dismisses the dialog.
 */
package app.ui.dialog

import android.view.View
import app.ui14.RtlDialog

class CallbackDismissListener(
    private val callback: DialogActionListener,
    private val dialog: RtlDialog
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        callback.onNegative()
        dialog.dismiss()
    }
}
