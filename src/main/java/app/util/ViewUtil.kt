package app.util

import android.view.View

/** The view helpers of ViewExtensions as an object, for callers that name it. */
object ViewUtil {
    @JvmStatic
    fun dpToPxFloat(dp: Number): Float = app.util.dpToPxFloat(dp)

    @JvmStatic
    fun setVisibleOrGone(view: View?, visible: Boolean) {
        view?.setVisibleOrGone(visible)
    }
}
