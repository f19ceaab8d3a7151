/*
 * Works like SubmitClickListener: any view click calls MessageGuideDialog.submit with helper.
 */
package app.dialog5

import android.view.View

class SubmitViewClick(private val helper: MessageGuideDialog) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        MessageGuideDialog.submit(helper)
    }
}
