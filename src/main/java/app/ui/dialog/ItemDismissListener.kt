/*
 * Click handler that passes the dialog to onShown and then dismisses it.
 */
package app.ui.dialog

import android.view.View
import app.ui14.RtlDialog

class ItemDismissListener(
    private val callback: DialogActionListener,
    private val dialog: RtlDialog
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        callback.onShown(dialog)
        dialog.dismiss()
    }
}
