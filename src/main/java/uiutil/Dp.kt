package uiutil

import app.util.ViewUtil

/** dp to pixels at the screen's density, as the live chat list sizes its views. */
object Dp {
    @JvmStatic
    fun toPx(dp: Number): Float = UiUtils.dpToPx(dp)

    /** [toPx] rounded to the nearest whole pixel. */
    @JvmStatic
    fun toPxInt(dp: Number): Int = ViewUtil.dpToPxInt(dp)
}
