package ui

import android.content.res.Resources
import android.view.View

/** True when the view is VISIBLE (INVISIBLE and GONE both count as not visible). */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** VISIBLE when [visible], else GONE. */
fun View.isVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Density-independent pixels to pixels at the screen density. */
fun Number.dpToPx(): Float = toFloat() * Resources.getSystem().displayMetrics.density
