package app.lifecycle7

import android.app.Application
import android.os.Build

/**
 * The log tag of the lifecycle loggers: [Globals.TAG], marked with the process's own suffix when
 * they run outside the main process. [application] is set by ModuleHub before the first [tag] call.
 */
object TagProvider {
    @JvmStatic
    @Volatile
    var application: Application? = null

    @JvmStatic
    fun getTag(): String {
        val app = application ?: return Globals.TAG
        val process = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null
        val packageName = app.packageName
        // The main process is named after the package; others add ":name" to it.
        if (process == null || process == packageName || !process.startsWith(packageName)) {
            return Globals.TAG
        }
        return Globals.TAG + process.substring(packageName.length)
    }

    @JvmStatic
    fun tag(): String = getTag()
}
