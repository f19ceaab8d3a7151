/*
 * Click handler that calls ViewUtils.show on the dialog's composeView, ignoring the clicked view.
 */
package app.live.room5

import android.view.View
import app.dialog.internal.ViewUtils

class ComposeViewClickAction(
    private val fragment: HourlyRankingDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        ViewUtils.show(fragment.composeView)
    }
}
