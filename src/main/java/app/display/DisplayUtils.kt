package app.display

import android.content.Context
import android.content.res.Resources

/** Density-independent pixels to pixels at the screen's density. */
object DisplayUtils {
    private fun density(context: Context?): Float =
        (context?.resources ?: Resources.getSystem()).displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Number): Float = dp.toFloat() * density(null)

    /** Same as [dpToPx]. */
    @JvmStatic
    fun toPx(dp: Number): Float = dpToPx(dp)

    /** Same as [dpToPx]. */
    @JvmStatic
    fun dpToPxFloat(dp: Number): Float = dpToPx(dp)

    /** [dpToPx] rounded to the nearest whole pixel. */
    @JvmStatic
    fun dpToPxInt(dp: Number): Int = (dpToPx(dp) + 0.5f).toInt()

    /** [dpToPxInt] at [context]'s density (the system's when null). */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = (dp * density(context) + 0.5f).toInt()
}
