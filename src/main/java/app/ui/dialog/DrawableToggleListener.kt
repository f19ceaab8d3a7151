/*
 * Click handler that flips a shared BooleanRef and shows the matching drawable at the TextView's
 * start. Any other holder of the same ref sees the new value.
 */
package app.ui.dialog

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

class DrawableToggleListener(
    private val flag: Ref.BooleanRef,
    private val view: TextView,
    private val onDrawable: Drawable,
    private val offDrawable: Drawable
) : (View) -> Unit {
    override fun invoke(clicked: View) {
        flag.element = !flag.element
        val drawable = if (flag.element) {
            onDrawable
        } else {
            offDrawable
        }
        // setCompoundDrawables does not set bounds, so both drawables need bounds before use.
        view.setCompoundDrawables(drawable, null, null, null)
    }
}
