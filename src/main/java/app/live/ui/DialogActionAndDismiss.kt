/*
 * Click handler that runs the given block first, then dismisses the dialog.
 */
package app.live.ui

import android.view.View
import app.ui14.RtlDialog

class DialogActionAndDismiss(private val rtlDialog: RtlDialog, private val block: () -> Unit) :
    (View) -> Unit {

    override fun invoke(view: View) {
        block()
        rtlDialog.dismiss()
    }
}
