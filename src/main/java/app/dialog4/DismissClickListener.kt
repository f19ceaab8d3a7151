/*
 * Click handler that dismisses the given message dialog on any click.
 */
package app.dialog4

import android.view.View

/**
 * onClick → dismiss().
 */
class DismissClickListener(
    private val dialog: MessageDialogFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
