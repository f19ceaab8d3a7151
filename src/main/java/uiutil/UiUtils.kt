package uiutil

import android.content.res.Resources

object UiUtils {
    /**
     * Pixels for dp at the screen's density (the system resources, so no context is needed).
     */
    @JvmStatic
    fun dpToPx(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density
}
