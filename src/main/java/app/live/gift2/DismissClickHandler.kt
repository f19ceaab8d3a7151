/*
 * On click, runs the supplied callback first and only then dismisses the dialog.
 */
package app.live.gift2

import android.view.View
import app.ui14.RtlDialog

class DismissClickHandler(private val dialog: RtlDialog, private val onDismiss: () -> Unit) : (View) -> Unit {
    override fun invoke(p1: View) {
        onDismiss()
        dialog.dismiss()
    }
}
