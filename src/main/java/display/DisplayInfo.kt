/*
 * Reads screen width, height, density and its bucket from the app context once, when the object
 * first loads, plus the physical height of a display. Status and navigation bar heights are system
 * dimension resources read lazily, and a private flag compares them with the real height to infer
 * a navigation bar.
 */
package display

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.context5.AppContextHolder2 as Analytics
import StringDecoder.StringDecoder as StringDecoder2
import app.view.ResourceKind

internal object DisplayInfo {
    @JvmField
    val screenWidth = run {
        val dm = Analytics.context.resources.displayMetrics
        return@run dm.widthPixels
    }

    @JvmField
    val screenHeight = run {
        val dm = Analytics.context.resources.displayMetrics
        return@run dm.heightPixels
    }

    private val dpi = run {
        val dm = Analytics.context.resources.displayMetrics
        return@run dm.densityDpi
    }

    /**
     * Levels are checked from L upward, so the first whose densityDpi is not below dpi is chosen;
     * a dpi equal to a threshold stays in that level, and one above XXH becomes XXXH.
     */
    val dpiLevel = when {
        dpi <= DensityLevel.L.densityDpi -> DensityLevel.L
        dpi <= DensityLevel.M.densityDpi -> DensityLevel.M
        dpi <= DensityLevel.H.densityDpi -> DensityLevel.H
        dpi <= DensityLevel.XH.densityDpi -> DensityLevel.XH
        dpi <= DensityLevel.XXH.densityDpi -> DensityLevel.XXH
        else -> DensityLevel.XXXH
    }

    val realScreenHeight = run {
        // From API R the first display from DisplayManager is used, with the WindowManager default
        // display as fallback when there is none; older versions use the default display directly,
        // and a missing WindowManager throws NullPointerException.
        val display = if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.R) {
            val displayManager = Analytics.context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val displays = displayManager.displays
            if (displays.isNotEmpty()) {
                 displays[0]
            } else {
                val systemService = ContextCompat.getSystemService(Analytics.context, WindowManager::class.java)
                    ?: throw NullPointerException(StringDecoder2.decode("noecotslpmcpesy  ess utivasts rr"))
                systemService.defaultDisplay
            }
        } else {
            val systemService = ContextCompat.getSystemService(Analytics.context, WindowManager::class.java)
                ?: throw NullPointerException(StringDecoder2.decode("noecotslpmcpesy  ess utivasts rr"))
            systemService.defaultDisplay
        }
        val realSize = Point()
        // If display is null, realSize stays (0, 0) and the height is 0.
        display?.getRealSize(realSize)
        return@run realSize.y
    }

    val statusBarHeight: Lazy<Int> = lazy {
        var result = 0
        // getIdentifier returns 0 when the resource isn't found, so the height then stays 0.
        val resourceId = Resources.getSystem().getIdentifier(StringDecoder2.decode("satrae_thgtsh_uib"), ResourceKind.DIMEN.typeName() ,StringDecoder2.decode("android"))
        if (resourceId != 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return@lazy result
    }

    private val isHasNavigationBar by lazy {
        // E.g. screenHeight 2200, status bar 80 and real height 2400: 2120 differs from 2400, so a
        // navigation bar is assumed; reading this loads statusBarHeight.
        val heightDifference = DisplayInfo.screenHeight - DisplayInfo.statusBarHeight.value
        heightDifference != DisplayInfo.realScreenHeight
    }

    val navigationBarHeight: Lazy<Int> = lazy {
        var result = 0
        val resourceId = Resources.getSystem().getIdentifier(StringDecoder2.decode("noegrvaihitib__htagna"), ResourceKind.DIMEN.typeName() ,StringDecoder2.decode("android"))
        if (resourceId != 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return@lazy result
    }
}
