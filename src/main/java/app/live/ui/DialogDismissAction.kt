/*
 * Click handler that runs the given action on its dialog and dismisses that dialog afterwards only
 * when dismissAfter is true.
 */
package app.live.ui

import android.app.Dialog
import android.view.View
import app.ui14.RtlDialog

class DialogDismissAction(
    val action: (dialog: Dialog) -> Unit,
    val dialog: RtlDialog,
    val dismissAfter: Boolean
) : Function1<View, Unit> {

    override operator fun invoke(view: View) {
        action.invoke(this.dialog)
        if (this.dismissAfter) {
            this.dialog.dismiss()
        }
    }
}
