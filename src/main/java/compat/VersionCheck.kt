package compat

import android.os.Build

/**
 * Whether the running system has what the chat tabs' label styling uses: TextView.setTextAppearance(int)
 * exists from API 23 (Android 6.0) on (TabColorListener applies the tab style only then).
 */
object VersionCheck {
    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
