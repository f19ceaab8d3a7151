/*
 * Forwards any view click to MessageGuideDialog.submit, passing the stored helper dialog.
 */
package app.dialog5

import android.view.View

class SubmitClickListener(private val helper: MessageGuideDialog) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        MessageGuideDialog.submit(helper)
    }
}
