package ui

import android.content.res.Resources

/** Size conversions for views laid out in code. */
object DimenUtils {

    /** Pixels for [dp] at the screen density, rounded to nearest. */
    @JvmStatic
    fun dpToPxInt(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** Pixels for [dp] at the screen density, unrounded. */
    @JvmStatic
    fun dp(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
