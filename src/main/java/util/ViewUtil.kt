package util

import android.view.View

/** The chat input panel's view helpers (app.util.ViewUtil under the names the panel calls). */
object ViewUtil {
    /** [value] dp in pixels. */
    @JvmStatic
    fun dp(value: Number): Float = app.util.ViewUtil.dpToPxFloat(value)

    /** Shows [view], or hides it without keeping its space. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = app.util.ViewUtil.setVisibleOrGone(view, visible)
}
