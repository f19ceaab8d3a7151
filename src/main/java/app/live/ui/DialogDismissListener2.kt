/*
 * Click handler that dismisses the given RtlDialog on any click.
 */
package app.live.ui

import android.view.View
import app.ui14.RtlDialog

class DialogDismissListener2(private val dialog: RtlDialog) : Function1<View, Unit> {
    override fun invoke(click: View) {
        dialog.dismiss()
    }
}
