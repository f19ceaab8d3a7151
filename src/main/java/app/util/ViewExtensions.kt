@file:JvmName("ViewExtensions")

package app.util

import android.content.res.Resources
import android.view.View

/** Density-independent pixels to pixels, with the system's display density. */
fun dpToPxFloat(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

@JvmName("dpToPxFloatOf")
fun Number.dpToPxFloat(): Float = dpToPxFloat(this)

/** [dpToPxFloat] rounded to the nearest whole pixel. */
@JvmName("dpToPxIntOf")
fun Number.dpToPxInt(): Int = (dpToPxFloat(this) + 0.5f).toInt()

/** VISIBLE when [visible], else GONE. */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
