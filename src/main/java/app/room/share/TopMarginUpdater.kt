/*
 * Acts as a callback that sets a view's top margin to the given pixel value plus 10dp. The view
 * must carry ConstraintLayout params, or the cast throws.
 */
package app.room.share

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.DimenUtils.dpToPxInt

internal class TopMarginUpdater(private val view: View) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = value + dpToPxInt(10)
        view.layoutParams = params
    }
}
