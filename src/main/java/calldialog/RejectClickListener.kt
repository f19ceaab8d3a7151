package calldialog

import android.app.Dialog
import android.view.View

/** Reject button of the private-room incoming dialog: closes the dialog, then rejects. */
class RejectClickListener(
    private val dialog: Dialog,
    private val onReject: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onReject()
    }
}
