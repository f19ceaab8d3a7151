package app.util

import androidx.annotation.StringRes
import com.prirerex.lite.vibe.app.DatingApplication

/** The app's resources outside a screen. */
object ResUtils {
    @JvmStatic
    fun getString(@StringRes id: Int): String = DatingApplication.instance.getString(id)
}
