/*
 * Click callback that dismisses the dialog it holds, ignoring which view was clicked.
 */
package app.dialog5

import android.view.View
import app.ui14.BaseDialogFragment as DismissibleDialog

internal class DismissClickListener(private val dialog: DismissibleDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
