/*
 * View click handler: runs the block, then closes the dialog, in that order.
 */
package app.live.ui

import android.view.View
import app.ui14.RtlDialog

class DialogCallbackAndDismiss(private val rtlDialog: RtlDialog, private val block: () -> Unit) :
    (View) -> Unit {

    override fun invoke(view: View) {
        block()
        rtlDialog.dismiss()
    }
}
