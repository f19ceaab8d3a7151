/*
 * View click handler that only dismisses the given dialog.
 */
package app.live.ui

import android.view.View
import app.ui14.RtlDialog

class DialogDismissAction2(private val rtlDialog: RtlDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        rtlDialog.dismiss()
    }
}
