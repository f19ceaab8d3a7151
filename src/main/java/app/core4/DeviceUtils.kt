package app.core4

import android.content.pm.ApplicationInfo
import android.os.Build
import app.context5.AppContextHolder2

/** Facts about the device and the build that decide how screens protect their content. */
object DeviceUtils {

    /** True on a Samsung phone (by the maker the system reports). */
    @JvmStatic
    fun isSamsungDevice(): Boolean = Build.MANUFACTURER?.equals("samsung", ignoreCase = true) == true

    /**
     * True where the screens leave their window unmarked as secure: Samsung devices, the same
     * rule the host screens apply (elsewhere screenshots and recording are blocked).
     */
    @JvmStatic
    fun isSecureSupported(): Boolean = isSamsungDevice()

    /** True when the installed app is a debuggable (debug) build. */
    @JvmStatic
    fun isDebugBuild(): Boolean {
        val context = AppContextHolder2.context ?: AppContextHolder2.application ?: return false
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
