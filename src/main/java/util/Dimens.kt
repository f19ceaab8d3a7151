package util

import android.content.res.Resources
import app.core4.DensityUtils

/** dp sizes in pixels, for code with no context at hand (the system's display metrics). */
object Dimens {
    /** [value] dp in whole pixels. */
    @JvmStatic
    fun dp(value: Int): Int = DensityUtils.dp(null, value)

    /** [value] dp in pixels, unrounded. */
    @JvmStatic
    fun dpF(value: Float): Float = value * Resources.getSystem().displayMetrics.density
}
