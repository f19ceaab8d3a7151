package app.core4

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import app.context5.AppContextHolder2

/**
 * Checks around drawing over other apps, and the web pages' debug switch set up before a web
 * page is shown.
 */
object OverlayPermission {

    private val context: Context? get() = AppContextHolder2.context ?: AppContextHolder2.application

    /**
     * True when the app still has to ask for the "display over other apps" permission (Android 6
     * and later, not granted yet); false before Android 6, where it is granted at install.
     */
    @JvmStatic
    fun needsOverlayPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val ctx = context ?: return true
        return !Settings.canDrawOverlays(ctx)
    }

    /**
     * Lets web pages be inspected from a desktop browser in a debuggable build; a release build
     * leaves it off. Run before a WebView is created.
     */
    @JvmField
    val webDebugInit: () -> Unit = {
        val debuggable = context?.applicationInfo?.let { (it.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 } ?: false
        WebView.setWebContentsDebuggingEnabled(debuggable)
    }
}
