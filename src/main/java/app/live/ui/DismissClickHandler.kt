package app.live.ui

import android.view.View
import app.ui14.RtlDialog

/** Runs the optional callback, then dismisses the dialog. */
class DismissClickHandler(
    private val dialog: RtlDialog,
    private val onDismiss: (() -> Unit)?
) : (View) -> Unit {
    /**
     * The callback runs before dismiss(). A null callback just dismisses the dialog.
     */
    override fun invoke(view: View) {
        onDismiss?.invoke()
        dialog.dismiss()
    }
}
