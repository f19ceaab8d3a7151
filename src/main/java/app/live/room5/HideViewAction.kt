/*
 * Callback that makes the dialog's composeView INVISIBLE, doing nothing when it is null or already
 * invisible.
 */
package app.live.room5

import android.view.View

class HideViewAction(private val holder: HourlyRankingDialog) : Function0<Unit> {
    override fun invoke() {
        val view = holder.composeView
        if (view != null) {
            if (view.visibility != View.INVISIBLE) {
                view.visibility = View.INVISIBLE
            }
        }
    }
}
