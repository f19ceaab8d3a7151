package infra

import android.os.Build
import android.provider.Settings
import app.context5.AppContextHolder2

/** Whether the app may draw over other apps (needed by its floating window). */
object OverlayCheck {
    @JvmStatic
    fun canDraw(): Boolean {
        if (Build.VERSION.SDK_INT < 23) return true
        val context = AppContextHolder2.appContext ?: return false
        return Settings.canDrawOverlays(context)
    }
}
