package app.core4

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * dp / sp to pixel conversions with the context's display metrics (the system's when the context
 * is null). Results are rounded to the nearest pixel.
 */
object DensityUtils {

    /**
     * Height of the status bar in pixels, from the system resources (0 when unknown); the tip
     * dialog writes back the height it measured when this is 0.
     */
    @JvmField
    var statusBarHeight: Int = Resources.getSystem().let { res ->
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    private fun resources(context: Context?): Resources = context?.resources ?: Resources.getSystem()

    @JvmStatic
    fun dpToPx(context: Context?, dp: Number): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources(context).displayMetrics))

    @JvmStatic fun dp2px(context: Context?, dp: Number): Int = dpToPx(context, dp)
    @JvmStatic fun dp(context: Context?, dp: Number): Int = dpToPx(context, dp)
    @JvmStatic fun toPixels(context: Context?, dp: Number): Int = dpToPx(context, dp)
    @JvmStatic fun toPx(context: Context?, dp: Number): Int = dpToPx(context, dp)
    @JvmStatic fun adapt(context: Context?, dp: Number): Int = dpToPx(context, dp)

    @JvmStatic
    fun spToPx(context: Context?, sp: Number): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources(context).displayMetrics))
}
