package app.util

import android.view.View

/** The view helpers of ViewExtensions as an object, for callers that name it. */
object ViewUtil {
    @JvmStatic
    fun dpToPxFloat(dp: Number): Float = app.util.dpToPxFloat(dp)

    /** [dpToPxFloat] rounded to the nearest whole pixel. */
    @JvmStatic
    fun dpToPxInt(dp: Number): Int = dp.dpToPxInt()

    @JvmStatic
    fun setVisibleOrGone(view: View?, visible: Boolean) {
        view?.setVisibleOrGone(visible)
    }
}
