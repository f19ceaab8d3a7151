package ui

import app.util.dpToPxFloat

/** Density conversion for animations laid out in code (fractional pixels, as animators take them). */
object DimensionUtil {
    /** Pixels for [dp] at the screen density, unrounded. */
    @JvmStatic
    fun dpToPx(dp: Number): Float = dpToPxFloat(dp)
}
