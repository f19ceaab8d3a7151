package utils

import android.content.res.Resources
import kotlin.math.roundToInt

/** Small number and size helpers of the home screen. */
object Ext {
    /** Whether [value] lies between [min] and [max], both included. */
    fun inRange(value: Int, min: Int, max: Int): Boolean = value in min..max

    /** [value] density-independent pixels in pixels. */
    fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density

    /** A pixel size rounded to whole pixels (as a float, for animators). */
    fun roundPx(px: Float): Float = px.roundToInt().toFloat()

    /** Moves [view]'s content below the status bar (adds its height to the top padding) when [fit] is set. */
    fun fitStatusBar(view: android.view.View, fit: Boolean) {
        if (!fit) return
        val res = view.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) res.getDimensionPixelSize(id) else 0
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}
