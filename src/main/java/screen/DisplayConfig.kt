package screen

import android.content.res.Resources

/** The device screen's size in pixels. */
object DisplayConfig {
    @JvmStatic
    val screenWidth: Int get() = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    val screenHeight: Int get() = Resources.getSystem().displayMetrics.heightPixels
}
