package app.core4

import android.content.res.Resources

/**
 * The device-size check the chat list asks for under this name.
 */
object StringUtils {

    /** True on a tablet-sized screen: the smallest screen width is 600dp or more. */
    @JvmStatic
    fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
}
