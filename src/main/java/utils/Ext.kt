package utils

import android.content.res.Resources
import kotlin.math.roundToInt

/** Small number and size helpers of the home screen. */
object Ext {
    /** Whether [value] lies between [min] and [max], both included. */
    fun inRange(value: Int, min: Int, max: Int): Boolean = value in min..max

    /** [value] density-independent pixels in pixels. */
    fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density

    /** A pixel size rounded to whole pixels. */
    fun roundPx(px: Float): Int = px.roundToInt()
}
