/*
 * Click callback that dismisses the owning tip dialog, whichever view fired it.
 */
package app.dialog6

import android.view.View

class DismissClickListener(private val owner: TipDialogFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        owner.dismiss()
    }
}
