package device

import android.content.res.Resources

/**
 * The size of the screen the app runs on, in pixels (the pay dialog sizes its panel by it).
 */
object ScreenInfo {
    @JvmStatic
    val width: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    val height: Int
        get() = Resources.getSystem().displayMetrics.heightPixels
}
