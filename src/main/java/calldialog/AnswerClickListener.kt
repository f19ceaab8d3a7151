package calldialog

import android.app.Dialog
import android.view.View

/** Answer button of the private-room incoming dialog: closes the dialog, then answers. */
class AnswerClickListener(
    private val dialog: Dialog,
    private val onAnswer: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onAnswer()
    }
}
