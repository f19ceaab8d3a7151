/*
 * Click handler that closes the given dialog, ignoring the view.
 */
package app.live.ui

import android.view.View
import app.ui14.RtlDialog

class DialogDismissListener(private val rtlDialog: RtlDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        rtlDialog.dismiss()
    }
}
