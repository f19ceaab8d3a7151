/*
 * Click callback that dismisses the RtlDialog it was built with, whichever view was clicked.
 */
package app.live.gift2

import android.view.View
import app.ui14.RtlDialog

class DismissOnClickHandler(val dialog: RtlDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
